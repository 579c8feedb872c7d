package com.fenrirel.models;

import java.io.Serializable;

/**
 * 
 * 类描述：数据实体接口<br>
 * 可序列化
 * 
 */
public interface IBaseModel extends Serializable{
    
    /**
     * 解析json格式字符串<br>
     * 
     * @param jsonStr json字符串
     */
    public void parse(String jsonStr);
}
