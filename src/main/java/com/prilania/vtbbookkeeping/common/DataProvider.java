package com.prilania.vtbbookkeeping.common;

import com.prilania.vtbbookkeeping.R;
import com.prilania.vtbbookkeeping.entitys.BookCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of records: expenses (list one) and incomes (list two), each with its icon and
 * colour.
 */
public class DataProvider {
    private static final List<BookCategoryEntity> LIST_ONE = new ArrayList<>();
    private static final List<BookCategoryEntity> LIST_TWO = new ArrayList<>();

    static {
        // Keys are stored in each record, so renaming one leaves old records with an unknown key:
        // they get the expense "other" icon and colour, and isEx is false for them.
        LIST_ONE.add(new BookCategoryEntity("ex_food", "餐饮", R.drawable.ic_ex_food, R.color.cat_food));
        LIST_ONE.add(new BookCategoryEntity("ex_shopping", "购物", R.drawable.ic_ex_shopping, R.color.cat_shopping));
        LIST_ONE.add(new BookCategoryEntity("ex_traffic", "交通", R.drawable.ic_ex_traffic, R.color.cat_traffic));
        LIST_ONE.add(new BookCategoryEntity("ex_housing", "住房", R.drawable.ic_ex_housing, R.color.cat_housing));
        LIST_ONE.add(new BookCategoryEntity("ex_fun", "娱乐", R.drawable.ic_ex_fun, R.color.cat_fun));
        LIST_ONE.add(new BookCategoryEntity("ex_medical", "医疗", R.drawable.ic_ex_medical, R.color.cat_medical));
        LIST_ONE.add(new BookCategoryEntity("ex_phone", "通讯", R.drawable.ic_ex_phone, R.color.cat_phone));
        LIST_ONE.add(new BookCategoryEntity("ex_other", "其他", R.drawable.ic_ex_other, R.color.cat_ex_other));

        // Both lists have a "其他" entry, so look categories up by key, never by name.
        LIST_TWO.add(new BookCategoryEntity("in_salary", "工资", R.drawable.ic_in_salary, R.color.cat_salary));
        LIST_TWO.add(new BookCategoryEntity("in_bonus", "奖金", R.drawable.ic_in_bonus, R.color.cat_bonus));
        LIST_TWO.add(new BookCategoryEntity("in_finance", "理财", R.drawable.ic_in_finance, R.color.cat_finance));
        LIST_TWO.add(new BookCategoryEntity("in_other", "其他", R.drawable.ic_in_other, R.color.cat_in_other));
    }

    /** The expense categories. */
    public static List<BookCategoryEntity> getListOne() {
        // Returns the shared list itself, so a caller that changes it changes it for every caller.
        return LIST_ONE;
    }

    /** The income categories. */
    public static List<BookCategoryEntity> getListTwo() {
        return LIST_TWO;
    }

    /** Whether the key is an expense category's. */
    public static boolean isEx(String key) {
        // An unknown or null key gives false.
        return find(LIST_ONE, key) != null;
    }

    /** The icon of the key's category; an unknown key gets the expense "other" icon. */
    public static int getResIcon(String key) {
        BookCategoryEntity entity = find(key);
        return entity == null ? R.drawable.ic_ex_other : entity.getResIcon();
    }

    /** The colour resource of the key's category; an unknown key gets the expense "other" colour. */
    public static int getResCorlor(String key) {
        BookCategoryEntity entity = find(key);
        return entity == null ? R.color.cat_ex_other : entity.getResColor();
    }

    private static BookCategoryEntity find(String key) {
        BookCategoryEntity entity = find(LIST_ONE, key);
        // The expense list is searched first, so a key in both lists would resolve to the expense.
        // The ex_ and in_ prefixes keep the keys apart.
        return entity != null ? entity : find(LIST_TWO, key);
    }

    private static BookCategoryEntity find(List<BookCategoryEntity> list, String key) {
        for (BookCategoryEntity entity : list) {
            // equals on the stored key, so a null key matches nothing and throws no exception.
            if (entity.getKey().equals(key)) {
                return entity;
            }
        }
        return null;
    }
}
