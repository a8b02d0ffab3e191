// Stand-in for the ad service's SDK (not served by the registries here): any ad handed to a listener.
package com.facebook.ads;

public interface Ad {
}
