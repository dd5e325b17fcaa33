// Stand-in for the Facebook Audience Network SDK's Ad: no ad is served here.
package com.facebook.ads;

public interface Ad {
}
