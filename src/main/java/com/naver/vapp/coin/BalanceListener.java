package com.naver.vapp.coin;

/**
 * Receives the coin balance each time CoinManager loads it.
 */
public interface BalanceListener {
    void onBalanceChanged(int newBalance);
}
