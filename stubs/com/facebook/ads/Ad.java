// Stand-in for the Audience Network ad service: an ad.
package com.facebook.ads;

public interface Ad {
}
