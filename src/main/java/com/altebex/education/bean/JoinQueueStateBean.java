/*
 * Holds two differently typed lists: JoinQueueUserBean entries in joinCensusResponseList and
 * NotJoinQueueUserBean entries in notJoinCensusResponseList. Both are null until set, and the
 * getters return the stored lists themselves.
 */
package com.altebex.education.bean;

import java.util.List;

public class JoinQueueStateBean {
    private List<JoinQueueUserBean> joinCensusResponseList;
    private List<NotJoinQueueUserBean> notJoinCensusResponseList;

    public List<JoinQueueUserBean> getJoinCensusResponseList() {
        return joinCensusResponseList;
    }

    public void setJoinCensusResponseList(List<JoinQueueUserBean> joinCensusResponseList) {
        this.joinCensusResponseList = joinCensusResponseList;
    }

    public List<NotJoinQueueUserBean> getNotJoinCensusResponseList() {
        return notJoinCensusResponseList;
    }

    public void setNotJoinCensusResponseList(List<NotJoinQueueUserBean> notJoinCensusResponseList) {
        this.notJoinCensusResponseList = notJoinCensusResponseList;
    }
}
