// Stand-in for Tapjoy's action request (see Tapjoy.java).
package com.tapjoy;

public class TJActionRequest {}
