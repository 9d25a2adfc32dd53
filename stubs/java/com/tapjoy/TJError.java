// Stand-in for Tapjoy's request error (see Tapjoy.java).
package com.tapjoy;

public class TJError {}
