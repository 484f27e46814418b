/*
 * greenDAO entity of one month's budget. The budget amount is kept as text, and the month is
 * stored in three forms; lookups use the "yyyy-MM" date. The fields marked @Transient are not
 * columns, so they hold nothing after a load until the caller fills them in.
 */
package com.prilania.vtbbookkeeping.entitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One month's general budget. Expenditure, surplus and progress are worked out for display and not
 * stored.
 */
@Entity
public class BudgetEntity {
    /**
     * A null id makes greenDAO assign the next row id on insert; insertOrReplace with an id
     * already set replaces that row.
     */
    @Id(autoincrement = true)
    private Long id;
    private long creatTime;
    private String generalBudget;
    /** MM */
    private String month;
    /** yyyy */
    private String year;
    /** yyyy-MM */
    private String date;

    /**
     * Not stored, so a loaded budget has expenditure and surplusBudget null and progress 0 until
     * they are set.
     */
    @Transient
    private String expenditure;
    @Transient
    private String surplusBudget;
    @Transient
    private int progress;

    /**
     * Constructor that takes every stored column, used by greenDAO to build a budget from a row;
     * the transient fields are not among its arguments.
     */
    public BudgetEntity(Long id, long creatTime, String generalBudget, String month, String year, String date) {
        this.id = id;
        this.creatTime = creatTime;
        this.generalBudget = generalBudget;
        this.month = month;
        this.year = year;
        this.date = date;
    }

    /**
     * Empty constructor for a new budget, whose id stays null until it is inserted.
     */
    public BudgetEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getGeneralBudget() {
        return generalBudget;
    }

    public void setGeneralBudget(String generalBudget) {
        this.generalBudget = generalBudget;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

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

    public String getSurplusBudget() {
        return surplusBudget;
    }

    public void setSurplusBudget(String surplusBudget) {
        this.surplusBudget = surplusBudget;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
