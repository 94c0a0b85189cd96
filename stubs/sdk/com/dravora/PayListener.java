package com.dravora;

/** Stand-in for the unified billing SDK's result listener. */
public interface PayListener {
    void onResult(boolean isPaySuccess);
}
