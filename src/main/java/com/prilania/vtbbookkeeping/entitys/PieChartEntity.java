/*
 * Holder for one category in the pie chart, not stored. Name and key are fixed when it is built;
 * amount and count can be changed afterwards.
 */
package com.prilania.vtbbookkeeping.entitys;

/**
 * One expense category's share of a month: its total amount and its number of records.
 */
public class PieChartEntity {
    private final String name;
    private final String key;
    private String amount;
    private int count;

    public PieChartEntity(String name, String key, String amount, int count) {
        this.name = name;
        this.key = key;
        this.amount = amount;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
