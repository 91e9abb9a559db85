/*
 * Identifies an entry by a serviceId and childrenId pair. Its equals and hashCode are both built
 * on that pair, so it can serve as a HashSet element or HashMap key.
 */
package com.altebex.education.bean;

public class FlowRedBean {
    private long serviceId;
    private String childrenId;

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(String childrenId) {
        this.childrenId = childrenId;
    }

    public FlowRedBean() {
    }

    public FlowRedBean(long serviceId, String childrenId) {
        this.serviceId = serviceId;
        this.childrenId = childrenId;
    }

    /**
     * Two instances match when their serviceIds are equal and their childrenIds are both null or
     * equal. Any other type, or null, falls to Object identity and compares false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FlowRedBean) {
            FlowRedBean flowRedBean = (FlowRedBean) obj;
            return this.serviceId == flowRedBean.serviceId && (this.childrenId == null ? flowRedBean.childrenId == null : this.childrenId.equals(flowRedBean.childrenId));
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Folds the long into an int the way Long.hashCode does, then mixes in childrenId. For
     * example, serviceId 5 with a null childrenId gives 31 * 5 + 0 = 155.
     */
    @Override
    public int hashCode() {
        int result = (int) (serviceId ^ (serviceId >>> 32));
        result = 31 * result + (childrenId != null ? childrenId.hashCode() : 0);
        return result;
    }
}
