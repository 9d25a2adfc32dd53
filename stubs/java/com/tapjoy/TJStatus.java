// Stand-in for Tapjoy's consent status (see Tapjoy.java).
package com.tapjoy;

public enum TJStatus { TRUE, FALSE }
