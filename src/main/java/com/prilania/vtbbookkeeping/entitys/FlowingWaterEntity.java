/*
 * greenDAO entity of one record. Its date is stored at three levels so records can be queried or
 * grouped by year, month or day without parsing. The amount is text whose sign sets expense apart
 * from income, and key ties the record to a category of DataProvider. The class is Serializable so
 * a record can be passed between screens.
 */
package com.prilania.vtbbookkeeping.entitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * One record: an expense (amount stored negative) or an income, on one day.
 */
@Entity
public class FlowingWaterEntity implements Serializable {
    /**
     * A fixed serial version keeps records serialized by this class readable after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A null id lets greenDAO assign a new row id when the record is inserted.
     */
    @Id(autoincrement = true)
    private Long id;
    /** yyyy */
    private String belongingYear;
    /** yyyy-MM */
    private String belongingMonth;
    /** yyyy-MM-dd */
    private String belongingDate;
    private String amount;
    /** category key, see DataProvider */
    private String key;
    private String name;
    private String remarks;
    /** creation time in ms */
    private long time;

    /**
     * Constructor that takes every column, in column order, used by greenDAO to build a record
     * from a row.
     */
    public FlowingWaterEntity(Long id, String belongingYear, String belongingMonth, String belongingDate,
                              String amount, String key, String name, String remarks, long time) {
        this.id = id;
        this.belongingYear = belongingYear;
        this.belongingMonth = belongingMonth;
        this.belongingDate = belongingDate;
        this.amount = amount;
        this.key = key;
        this.name = name;
        this.remarks = remarks;
        this.time = time;
    }

    /**
     * Empty constructor for a new record, whose id stays null until it is inserted.
     */
    public FlowingWaterEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBelongingYear() {
        return belongingYear;
    }

    public void setBelongingYear(String belongingYear) {
        this.belongingYear = belongingYear;
    }

    public String getBelongingMonth() {
        return belongingMonth;
    }

    public void setBelongingMonth(String belongingMonth) {
        this.belongingMonth = belongingMonth;
    }

    public String getBelongingDate() {
        return belongingDate;
    }

    public void setBelongingDate(String belongingDate) {
        this.belongingDate = belongingDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
