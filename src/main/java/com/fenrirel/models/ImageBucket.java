/*
 * Groups ImageItem entries under a bucket name, with counts and a selection flag as public fields.
 */
package com.fenrirel.models;

import java.util.List;

/**
 * 内容摘要:图片分类桶<br>
 * 
 */
public class ImageBucket {
	 public int count = 0;
     public String bucketName;
     public boolean isSelect;
     public int countSelect;
	 public List<ImageItem> imageList;
}
