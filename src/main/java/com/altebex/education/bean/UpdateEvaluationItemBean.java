package com.altebex.education.bean;

/**
 * 保存/更新评价项目的返回数据（evaluationList/saveOrUpdate），调用方只读取 msg，不读取其中的字段
 */
public class UpdateEvaluationItemBean {
}
