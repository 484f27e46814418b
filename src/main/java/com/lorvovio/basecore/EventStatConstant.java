/*
 * Page identifiers for event statistics: the home tab is 0 and five further tabs are 1 through 5;
 * none are final.
 */
package com.lorvovio.basecore;

/**
 * 每个模块的页面统计标识
 * 需要根据实际工程情况进行设置
 */
public class EventStatConstant {
     public static int PAGE_TAB_HOME = 0;
     public static int PAGE_TAB1 =  1;
     public static int PAGE_TAB2 =  2;
     public static int PAGE_TAB3 =  3;
     public static int PAGE_TAB4 =  4;
     public static int PAGE_TAB5 =  5;
}
