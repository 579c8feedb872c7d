/*
 * Gathers the data for one business in a single mutable bean: the Biz itself, lists of
 * Bizrecommend, Albumtype, Comment and FoodMemory entries, a list of nearby Biz records, and
 * scalar counts, flags and text. Every accessor only stores or returns its field, so nothing is
 * derived or checked, and lists are kept by reference. Several fields share names with fields of
 * Biz but are stored separately and sometimes have different types.
 */
package com.fenrirel.models;

import java.util.List;

/**
 * 商家详情
 *
 */
public class BizDetail implements IBaseModel{
	private String commenttip;
	private String wapurl;
	/**
	 * Stored apart from biz.getOnlineoffline(). The two can hold different values unless the code
	 * filling this object sets both.
	 */
	private Integer onlineoffline;
	/**
	 * A Float held as given, with no range or scale applied.
	 */
	private Float rebateratio;
	private String businesstime;
	private String discountdesc;
	/**
	 * Kept as its own field and not computed from the comment list, so it matches that list's size
	 * only if the filling code sets it so.
	 */
	private Integer commentcnt;

	private Integer isfavorite;
	/**
	 * A plain String here, whereas BizBookInfo keeps its roominfo as a Seat, so the two cannot be
	 * assigned to each other directly.
	 */
	private String roominfo;
	
	private Biz biz;
	private List<Bizrecommend> bizrecommend;
	private List<Albumtype>albumtypes;
	private List<Comment> comment;
	private List<FoodMemory>foodmemory;

	
	private Integer friendrecommend;
	/**
	 * goodratio and gourmetrecommend are Integer here, while Biz and BizWithDis keep fields of the
	 * same names as String, so copying between them needs parsing or formatting.
	 */
	private Integer goodratio;
	private Integer gourmetrecommend;
	
	private Integer isonline;
	private Integer msjrecommend;
	/**
	 * Each element is a full Biz, independent of the biz field above.
	 */
	private List<Biz> nearbybiz;
	


	public List<Albumtype> getAlbumtypes() {
		return albumtypes;
	}
	public Biz getBiz() {
		return biz;
	}
	public List<Bizrecommend> getBizrecommend() {
		return bizrecommend;
	}
	public String getBusinesstime() {
		return businesstime;
	}
	public List<Comment> getComment() {
		return comment;
	}
	public Integer getCommentcnt() {
		return commentcnt;
	}
	public String getCommenttip() {
		return commenttip;
	}
	public String getDiscountdesc() {
		return discountdesc;
	}
	public List<FoodMemory> getFoodmemory() {
		return foodmemory;
	}
	public Integer getFriendrecommend() {
		return friendrecommend;
	}
	public Integer getGoodratio() {
		return goodratio;
	}
	public Integer getGourmetrecommend() {
		return gourmetrecommend;
	}
	public Integer getIsfavorite() {
		return isfavorite;
	}
	public Integer getIsonline() {
		return isonline;
	}
	public Integer getMsjrecommend() {
		return msjrecommend;
	}
	public List<Biz> getNearbybiz() {
		return nearbybiz;
	}
	public Integer getOnlineoffline() {
		return onlineoffline;
	}
	public Float getRebateratio() {
		return rebateratio;
	}
	public String getRoominfo() {
		return roominfo;
	}
	public String getWapurl() {
		return wapurl;
	}
	@Override
	public void parse(String json) {
	}
	public void setAlbumtypes(List<Albumtype> albumtypes) {
		this.albumtypes = albumtypes;
	}
	public void setBiz(Biz biz) {
		this.biz = biz;
	}
	public void setBizrecommend(List<Bizrecommend> bizrecommend) {
		this.bizrecommend = bizrecommend;
	}
	public void setBusinesstime(String businesstime) {
		this.businesstime = businesstime;
	}
	public void setComment(List<Comment> comment) {
		this.comment = comment;
	}
	public void setCommentcnt(Integer commentcnt) {
		this.commentcnt = commentcnt;
	}
	public void setCommenttip(String commenttip) {
		this.commenttip = commenttip;
	}
	public void setDiscountdesc(String discountdesc) {
		this.discountdesc = discountdesc;
	}
	public void setFoodmemory(List<FoodMemory> foodmemory) {
		this.foodmemory = foodmemory;
	}
	public void setFriendrecommend(Integer friendrecommend) {
		this.friendrecommend = friendrecommend;
	}
	public void setGoodratio(Integer goodratio) {
		this.goodratio = goodratio;
	}
	public void setGourmetrecommend(Integer gourmetrecommend) {
		this.gourmetrecommend = gourmetrecommend;
	}
	public void setIsfavorite(Integer isfavorite) {
		this.isfavorite = isfavorite;
	}
	public void setIsonline(Integer isonline) {
		this.isonline = isonline;
	}
	public void setMsjrecommend(Integer msjrecommend) {
		this.msjrecommend = msjrecommend;
	}
	/**
	 * Stores the caller's list itself, so adding to or removing from that list afterwards changes
	 * what getNearbybiz returns.
	 */
	public void setNearbybiz(List<Biz> nearbybiz) {
		this.nearbybiz = nearbybiz;
	}
	public void setOnlineoffline(Integer onlineoffline) {
		this.onlineoffline = onlineoffline;
	}
	public void setRebateratio(Float rebateratio) {
		this.rebateratio = rebateratio;
	}
	public void setRoominfo(String roominfo) {
		this.roominfo = roominfo;
	}
	public void setWapurl(String wapurl) {
		this.wapurl = wapurl;
	}


	
	
}
