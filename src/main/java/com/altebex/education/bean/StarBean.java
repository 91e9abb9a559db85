/*
 * Carries many optional fields: class and child ids, id lists, evaluation data, a date range,
 * sorting, paging and display names. Many constructors each fill a different subset of these
 * fields. Every field is a reference type, so anything a constructor or setter does not touch
 * reads back null, Integer paging fields included, and unboxing those to int throws
 * NullPointerException. It implements Serializable and holds an EvaluationBean, so serializing an
 * instance with evaBean set needs that type to be serializable as well.
 */
package com.altebex.education.bean;

import java.io.Serializable;
import java.util.List;

public class StarBean implements Serializable {
	private Long classId;
	private Long childrenId;
	/**
	 * Both id lists are assigned by reference in constructors and setters, so later changes
	 * through the caller's list show up here.
	 */
	private List<Long> evaluationIds;
	private List<Long> childrenIds;
	private Long evaluationId;
	/**
	 * dateType, startTime and endTime are plain strings. Nothing here parses them or checks that
	 * the start comes before the end.
	 */
	private String dateType;
	private String startTime;
	private String endTime;
	private Integer sortType;
	private String stage;
	/**
	 * currentPage and pageSize are null unless set. Any default page size belongs to the code that
	 * reads them.
	 */
	private Integer currentPage;
	private Integer pageSize;
	private Integer classify;
	private Long id;
	private String className;
	private String childrenName;
	private String realName;
	private String avatar;
	private String evaluationItem;
	private Integer type;
	private Integer score;
	private Integer evaluationType;
	private String evaluationUrl;
	private Integer category;
	private EvaluationBean evaBean;
	/**
	 * A single string, set together with childrenIds by the four-argument constructor. Nothing
	 * ties its content to the size of that list.
	 */
	private String childNames;

	public StarBean(Long classId, String childrenName, Long childrenId, String stage) {
		this.classId = classId;
		this.childrenId = childrenId;
		this.childrenName = childrenName;
		this.stage = stage;
	}

	public StarBean(Long classId, String className, String stage) {
		this.classId = classId;
		this.className = className;
		this.stage = stage;
	}

	public StarBean(Long classId, String stage) {
		this.classId = classId;
		this.stage = stage;
	}

	/**
	 * Sets only the two ids, and stage stays null, unlike the (Long, String) form below.
	 */
	public StarBean(Long classId,Long childrenId){
		this.classId=classId;
		this.childrenId=childrenId;
	}

	public StarBean() {
	}

	public Long getChildrenId() {
		return childrenId;
	}

	public void setChildrenId(Long childrenId) {
		this.childrenId = childrenId;
	}

	public Long getClassId() {
		return classId;
	}

	public void setClassId(Long classId) {
		this.classId = classId;
	}

	public String getDateType() {
		return dateType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Integer getSortType() {
		return sortType;
	}

	public void setSortType(Integer sortType) {
		this.sortType = sortType;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStage() {
		return stage;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getChildrenName() {
		return childrenName;
	}

	public void setChildrenName(String childrenName) {
		this.childrenName = childrenName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * With a literal null as the first argument, this constructor and the (Long classId, String
	 * stage) one both match, so the call does not compile without a cast.
	 */
	public StarBean(String dateType, String stage) {
		this.dateType = dateType;
		this.stage = stage;
	}

	/**
	 * The evaluation id is stored as given and childrenIds is kept by reference. Nothing here
	 * checks that the list is non-empty.
	 */
	public StarBean(List<Long> childrenIds, Long classId, Long evaluationId) {
		this.childrenIds = childrenIds;
		this.classId = classId;
		this.evaluationId = evaluationId;
	}

	public StarBean(List<Long> childrenIds, Long classId, String stage, String childNames) {
		this.childrenIds = childrenIds;
		this.classId = classId;
		this.stage = stage;
		this.childNames = childNames;
	}

	/**
	 * new StarBean(1L, null, 2) is ambiguous between this constructor and (Long, Integer category,
	 * Integer classify), so a null middle argument needs a cast.
	 */
	public StarBean(Long classId, String stage, Integer category) {
		this.classId = classId;
		this.stage = stage;
		this.category = category;
	}

	public StarBean(Long classId, String stage, Integer category, EvaluationBean evaBean) {
		this.classId = classId;
		this.stage = stage;
		this.category = category;
		this.evaBean = evaBean;
	}

	/**
	 * new StarBean(null) matches both this constructor and the Integer classify one, so a cast
	 * such as (List<Long>) null is needed.
	 */
	public StarBean(List<Long> evaluationIds) {
		this.evaluationIds = evaluationIds;
	}

	public List<Long> getChildrenIds() {
		return childrenIds;
	}

	public void setChildrenIds(List<Long> childrenIds) {
		this.childrenIds = childrenIds;
	}

	public String getChildNames() {
		return childNames;
	}

	public void setChildNames(String childNames) {
		this.childNames = childNames;
	}

	public Integer getCategory() {
		return category;
	}

	public void setCategory(Integer category) {
		this.category = category;
	}

	public Integer getClassify() {
		return classify;
	}

	public void setClassify(Integer classify) {
		this.classify = classify;
	}

	public Long getEvaluationId() {
		return evaluationId;
	}

	public void setEvaluationId(Long evaluationId) {
		this.evaluationId = evaluationId;
	}

	public EvaluationBean getEvaBean() {
		return evaBean;
	}

	public void setEvaBean(EvaluationBean evaBean) {
		this.evaBean = evaBean;
	}

	public StarBean(Long classId, Integer category, Integer classify) {
		this.classId = classId;
		this.category = category;
		this.classify = classify;
	}

	public String getEvaluationItem() {
		return evaluationItem;
	}

	public void setEvaluationItem(String evaluationItem) {
		this.evaluationItem = evaluationItem;
	}

	public Integer getEvaluationType() {
		return evaluationType;
	}

	public void setEvaluationType(Integer evaluationType) {
		this.evaluationType = evaluationType;
	}

	public String getEvaluationUrl() {
		return evaluationUrl;
	}

	public void setEvaluationUrl(String evaluationUrl) {
		this.evaluationUrl = evaluationUrl;
	}

	public StarBean(Integer classify) {
		this.classify = classify;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * category and classify are adjacent Integer parameters, and so are score and type. Swapping
	 * either pair still compiles and silently stores the values in the wrong fields.
	 */
	public StarBean(Long classId, Integer category, Integer classify, String evaluationItem, Integer evaluationType, String evaluationUrl, Long id, Integer score, Integer type) {
		this.classId = classId;
		this.category = category;
		this.classify = classify;
		this.evaluationItem = evaluationItem;
		this.evaluationType = evaluationType;
		this.evaluationUrl = evaluationUrl;
		this.id = id;
		this.score = score;
		this.type = type;
	}

	public List<Long> getEvaluationIds() {
		return evaluationIds;
	}

	public void setEvaluationIds(List<Long> evaluationIds) {
		this.evaluationIds = evaluationIds;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getRealName() {
		return realName;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}
}
