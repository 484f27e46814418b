package com.lorvovio.basecore.entity;

/**
 * 高级设置信息实体
 */
public class AdvancedConfig {

}
