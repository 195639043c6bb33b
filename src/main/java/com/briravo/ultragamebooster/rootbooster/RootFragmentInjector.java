/*
 * Contract through which RootComponent fills a RootFragment's injected fields.
 */
package com.briravo.ultragamebooster.rootbooster;

public interface RootFragmentInjector  {
  void inject(RootFragment target);
}
