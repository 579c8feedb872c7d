package com.fenrirel.models;

/**
 * A restaurant the user has eaten at, with the user's latest comment on it.
 */
public class EatenBiz implements IBaseModel {
    private static final long serialVersionUID = 1L;
    /** 餐厅 */
    private Biz biz;
    /** 用户对餐厅的最近评论 */
    private String content;

    @Override
    public void parse(String jsonStr) {
    }

    public Biz getBiz() {
        return biz;
    }

    public String getContent() {
        return content;
    }
}
