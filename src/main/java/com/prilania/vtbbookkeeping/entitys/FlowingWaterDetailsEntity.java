/*
 * Plain holder, not stored in the database, for one summary row. Every field is text that the
 * caller has already formatted, and each starts out null.
 */
package com.prilania.vtbbookkeeping.entitys;

/**
 * Totals of one month or one day: its date, expenditure, income and balance, as display text.
 */
public class FlowingWaterDetailsEntity {
    private String date;
    private String expenditure;
    private String income;
    /**
     * Not worked out from expenditure and income here; whoever fills the holder sets it.
     */
    private String balance;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
