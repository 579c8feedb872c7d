/*
 * Sends the food memory requests: favorites, stories and their segments, likes, comments, flowers
 * and related restaurants. Each method fills a string map, wraps it in a new ApiRequest with a
 * tag, and attaches a callback built with this instance; those callbacks report through the
 * dispatcher field, and several set refresh flags in PrefUtils. The two list methods that take a
 * refresh flag call dispatcher.onStart before the request, using the same tag the request and
 * callback use, so start and success events share one name. Write calls pass 1 as
 * sendAuthRequest's first argument and reads pass 0.
 */
package com.fenrirel.api;

import android.content.Context;

import com.fenrirel.app.ApiUrls;
import com.fenrirel.core.ActionDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的美食
 * 
 */
public class FoodMemoryApi {

    /**
     * Package-private because the callbacks in this package call owner.dispatcher.onSuccess.
     */
    ActionDispatcher dispatcher;
    /** 上下文 */
    private Context context;

    /** 构造器 */
    public FoodMemoryApi(Context context, ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.context = context;
    }

	/**
	 * 获取美食收藏列表
	 */
	public void getFavoritesList(int sent, int pageSize,String uid,boolean refresh) {
		
		Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        // Page index to item offset: sent 0 with pageSize 15 sends start "0", and sent 1 sends
        // "15".
        params.put("start", sent * pageSize+"");
        params.put("num", pageSize+"");
        //显示加载动画
        dispatcher.onStart(refresh?"fmfavorites" + "_Refrsh":"fmfavoriteslist" + "_LoadMore", null);
		// This tag is built from the same strings as the onStart tag above and as the tags
		// FavoritesCallback dispatches.
		new ApiRequest(context, dispatcher, refresh?"fmfavorites" + "_Refrsh":"fmfavoriteslist" + "_LoadMore").sendAuthRequest(0, params,
				ApiUrls.favoritesUrl, new FavoritesCallback(this, refresh));
	}

	/**
	 * 我的美食-获取美食故事详情
	 */
	public void getFoodMemoryDetail(String fmid) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("fmid", fmid);

		// getDetailData is also the tag FoodMemoryDetailCallback reports its result under.
		new ApiRequest(context, dispatcher,"getDetailData").sendAuthRequest(0, params,
				ApiUrls.foodMemoryDetailUrl, new FoodMemoryDetailCallback(this));
	}

    /**
     * 获取我的美食列表
     *
     * @param uid       用户id[需要）
     * @param sent      当前页
     * @param pageSize  每页显示条数
     */
    public void getUserPublishList(String uid, int sent, int pageSize) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        // Same offset rule as the favorites list: sent 2 with pageSize 10 sends start "20".
        params.put("start", sent * pageSize+"");
        params.put("num", pageSize+"");

        new ApiRequest(context, dispatcher,"getUserPublishFoodmemoryList").sendAuthRequest(0, params,
                ApiUrls.foodMemoryListUrl, new UserPublishListCallback(this));
    }
	
	/**提交美食片段评论
	 * @param fmsid
	 * @param content
	 */
	public void submitSegmentComment(String fmsid,String content){
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("fmsid", fmsid);
		params.put("content", content);

		// Posted with first argument 1, like every other write call in this class.
		new ApiRequest(context, dispatcher,"submitSegmentComment").sendAuthRequest(1, params,
				ApiUrls.submitCommentUrl, new SubmitSegmentCommentCallback(this));
	}
	
	/** 美食故事推荐列表 */
	public void getRecommendList(String city,String uid,int sent,int pageSize,boolean refresh){
		Map<String, String> params = new HashMap<String, String>();
		params.put("start", sent * pageSize+"");
		params.put("uid", uid);
		params.put("city", city);
		params.put("num", pageSize+"");
        // Same pattern as getFavoritesList: onStart and the request share the tag.
        // RecommendListCallback rebuilds the tag from the refresh flag, giving
        // recommendlist_Refrsh or recommendlist_LoadMore.
        dispatcher.onStart(refresh?"recommendlist" + "_Refrsh":"recommendlist" + "_LoadMore", null);
		new ApiRequest(context, dispatcher,refresh?"recommendlist" + "_Refrsh":"recommendlist" + "_LoadMore").sendAuthRequest(0, params, ApiUrls.foodMemoryRecommendListUrl, new RecommendListCallback(this, refresh));
	}
	
	/** 点赞，取消点赞 */
	public void toggleLike(String fmid,String fmsid,String action){
		Map<String, String> params = new HashMap<String, String>();
		params.put("fmid", fmid);
		params.put("fmsid", fmsid);
		params.put("action", action);
		// An fmsid of "0" means the like targets the whole story and gives the tag likeFoodmemory;
		// any other value is a segment like. fmsid also goes to the callback, which repeats the
		// same test. A null fmsid throws NullPointerException here.
		new ApiRequest(context, dispatcher,fmsid.equals("0")?"likeFoodmemory":"likeSegment").sendAuthRequest(1, params, ApiUrls.likeFoodMemoryUrl, new LikeFoodMemoryCallback(this, fmsid));
	}
	
	/** 点赞，取消点赞 */
	public void toggleLikeAt(String fmid,String fmsid,String action,int position){
		Map<String, String> params = new HashMap<String, String>();
		params.put("fmid", fmid);
		params.put("fmsid", fmsid);
		params.put("action", action);
		// Same request as toggleLike, but LikeSegmentCallback also receives position and hands it
		// back as the success payload.
		new ApiRequest(context, dispatcher,fmsid.equals("0")?"likeFoodmemory":"likeSegment").sendAuthRequest(1, params, ApiUrls.likeFoodMemoryUrl, new LikeSegmentCallback(this, fmsid, position));
	}
	
    /**
     * 提交美食故事
     *
     * @param fmid      美食故事id
     * @param name      名称
     * @param picSrc    封面图
     * @param preface   序言
     */
    public void submitFoodMemory(String fmid, String name, String picSrc, String preface){

        Map<String, String> params = new HashMap<String, String>();
        params.put("fmid", fmid);
        params.put("name", name);
        params.put("picsrc", picSrc);
        params.put("preface", preface);

        // SubmitFoodMemoryCallback passes the fmid from the reply on as the success payload.
        new ApiRequest(context, dispatcher,"submitFoodMemory").sendAuthRequest(1, params,
                ApiUrls.submitFoodMemoryUrl, new SubmitFoodMemoryCallback(this));
    }

    /**
     * 发表美食片段
     *
     * @param fmid          美食故事ID
     * @param fmsid         美食片段ID
     * @param description	美食片段描述
     * @param bid			餐厅ID
     * @param occurtime		相遇时间
     * @param name			餐厅名称
     * @param location		地址
     * @param longitude		所在地址的经度
     * @param latitude		所在地址的纬度
     * @param picsrc		美食片段的图片地址
     */
    public void submitSegment(String fmid,String fmsid,String description,String bid,
    		String occurtime,String name,String location,String longitude,String latitude,
    		String picsrc){


        Map<String, String> params = new HashMap<String, String>();
        params.put("fmid", fmid);
        params.put("fmsid", fmsid);
        params.put("description", description);
        params.put("bid", bid);
        params.put("occurtime", occurtime);
        params.put("name", name);
        params.put("location", location);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("picsrc", picsrc);

        // SubmitSegmentCallback sets the refreshFoodMemory flag once this succeeds.
        new ApiRequest(context, dispatcher,"submitSegment").sendAuthRequest(1, params,
                ApiUrls.submitSegmentUrl, new SubmitSegmentCallback(this));
    }

    /**
     * 获取美食故事发生的相关餐厅的信息
     * @param fmid 美食故事id
     */
    public void getFoodMemoryBizList(String fmid){
        Map<String, String> params=new HashMap<String, String>();
        params.put("fmid", fmid);
        // The only call in this class that uses sendRequest instead of sendAuthRequest.
        new ApiRequest(context, dispatcher,"foodMemoryBiz").sendRequest(0, params, ApiUrls.foodMemoryBizUrl, new FoodMemoryBizCallback(this));
    }

	/** 获取美食片段的鲜花列表 */
	public void getSegmentFlowers(String fmsid, int num, int start) {
		Map<String,String> map = new HashMap<String, String>();
		map.put("fmsid", fmsid);
		// Parameters arrive as (fmsid, num, start), and start is a page index: start 2 with num 10
		// sends "20".
		map.put("start", start * num +"");
        map.put("num", num+"");
		new ApiRequest(context, dispatcher, "getSegmentFlowers").sendAuthRequest(0, map, ApiUrls.flowersUrl,
				new SegmentFlowersCallback(this));
	}

    /**
     * 删除美食
     *
     * @param fmid  美食id
     * @param fmsid 片段id
     */
    public void deleteFoodMemory(String fmid, String fmsid) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("fmsid", fmsid);
        params.put("fmid", fmid);

        // DeleteFoodMemoryCallback sets both the refreshFoodMemory and refreshFeed flags on
        // success.
        new ApiRequest(context, dispatcher,"deleteFoodMemory").sendAuthRequest(1, params,
                ApiUrls.deleteFoodMemoryUrl, new DeleteFoodMemoryCallback(this));
    }

	/**
	 * 获取美食故事片段的评论列表
	 * @param fmsid
	 * @param num
	 * @param start
	 */
	public void getSegmentComments(String fmsid, int num, int start) {
		Map<String,String> map = new HashMap<String, String>();
		map.put("fmsid", fmsid);
		// Same paging as getSegmentFlowers: start 0 sends offset "0" whatever num is.
		map.put("start", start * num +"");
        map.put("num", num+"");
		new ApiRequest(context, dispatcher, "getSegmentComments").sendAuthRequest(0,
				map, ApiUrls.commentsUrl, new SegmentCommentsCallback(this));
	}
}
