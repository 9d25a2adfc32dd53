// Stand-in for ayeT-Studios' balance callback (see com/ayetstudios/publishersdk/AyetSdk.java).
package com.ayetstudios.publishersdk.interfaces;

import com.ayetstudios.publishersdk.messages.SdkUserBalance;

public interface UserBalanceCallback {
    void userBalanceChanged(SdkUserBalance balance);
    void userBalanceInitialized(SdkUserBalance balance);
    void initializationFailed();
}
