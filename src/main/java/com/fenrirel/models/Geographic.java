/*
 * Declares the geographic entity type with no fields, only the parse method IBaseModel requires.
 */
package com.fenrirel.models;

/**
 * 地理信息实体<br>
 * 
 */
public class Geographic implements IBaseModel {

    @Override
    public void parse(String jsonStr) {
        
    }

}
