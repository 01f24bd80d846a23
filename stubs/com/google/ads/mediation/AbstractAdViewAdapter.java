// Stand-in for Mobile Ads' AbstractAdViewAdapter: only a parameter type.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
