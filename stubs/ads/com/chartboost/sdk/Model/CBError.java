package com.chartboost.sdk.Model;

/** Stand-in for Chartboost's SDK. */
public final class CBError {
	public enum CBImpressionError { INTERNET_UNAVAILABLE }
}
