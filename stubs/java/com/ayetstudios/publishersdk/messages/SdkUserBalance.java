// Stand-in for ayeT-Studios' user balance (see com/ayetstudios/publishersdk/AyetSdk.java).
package com.ayetstudios.publishersdk.messages;

public class SdkUserBalance {}
