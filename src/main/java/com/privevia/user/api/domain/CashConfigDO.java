package com.privevia.user.api.domain;

import java.io.Serializable;
import java.util.List;

/**
 * The withdrawal cards (cash for gold coins) and whether withdrawals are open (open 1).
 */
public class CashConfigDO implements Serializable {
    public List<CashcardDO> list;
    public int open;

    public static class CashcardDO implements Serializable {
        public int cash;
        public int goldcoin;
        public boolean isSelected;

        public int getCash() {
            return cash;
        }

        public int getGoldcoin() {
            return goldcoin;
        }
    }
}
