package com.brabetra.Super.adventure;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
