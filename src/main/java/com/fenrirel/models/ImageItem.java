/*
 * Holds one image's path, id, thumbnail path and selection state as public, serializable fields.
 */
package com.fenrirel.models;

import java.io.Serializable;

/**
 * 内容摘要:单张图片<br>
 * 
 */
public class ImageItem implements Serializable  {
	
	private static final long serialVersionUID = 8742254269510651786L;
	/** 图片路径 */
	public String imagePath;
	/** 编号 */
	public String imageId;
	/** 缩略图 */
	public  String thumbnailPath;
	/** 是否被选中 */
	public boolean isSelected = false;
	
}
