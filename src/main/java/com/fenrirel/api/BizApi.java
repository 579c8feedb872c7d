/*
 * Builds request parameters for the restaurant endpoints and hands each set to a new ApiRequest,
 * along with a URL from ApiUrls and a callback that is given this instance. Each public method
 * stands alone. It fills a HashMap with string values, turns page indexes into an item offset
 * where needed, and names the request with a tag passed to ApiRequest together with the
 * dispatcher. Calls share no state except the context and dispatcher given at construction, so
 * they can be made in any order. Results arrive later through the callback objects, not as return
 * values.
 */
package com.fenrirel.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenrirel.app.ApiUrls;
import com.fenrirel.core.ActionDispatcher;
import com.fenrirel.core.GsonFactory;
import com.fenrirel.models.Order;

import java.util.HashMap;
import java.util.Map;

public class BizApi {

	/**
	 * Package-private so the callback classes in this package, which are constructed with this
	 * instance, can reach it.
	 */
	ActionDispatcher dispatcher;
    /** 上下文 */
    private Context context;

    /** 构造器 */
    public BizApi(Context context, ActionDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }
	
    
    /**
     * 	已关注的店铺列表
     * @param sent	当前页
     * @param pageSize 	每页条数
     * @param isNew	是否刷新
     */
	public void getFollowBizList(int sent, int pageSize, boolean isNew) {

		Map<String, String> params = new HashMap<String, String>();
		// The server takes an item offset, not a page number: with sent 2 and pageSize 10 the
		// start value is "20" and num is "10".
		params.put("start",sent * pageSize+"");
		params.put("num", pageSize+"");
		// The tag depends on isNew: getFollowBizListRefrsh for a refresh and getFollowBizListMore
		// for a further page. The same flag goes to the callback.
		new ApiRequest(context, dispatcher, isNew ? "getFollowBizListRefrsh" : "getFollowBizListMore").sendAuthRequest(0, params,
				ApiUrls.followBizListUrl, new FollowBizListCallback(this,isNew));
	}

    /**
     * 预订订单提交
     * @param order
     */
    public void submitOrder(Order order){

        Map<String, String> params = new HashMap<String, String>();
        params.put("bid", order.getBid());
        // Appends seconds to the eating time, so a value such as 18:30 is sent as 18:30:00.
        params.put("eattime", order.getEattime() + ":00");
        // Numeric fields are turned into strings by concatenating with an empty string, because
        // the map only holds strings.
        params.put("booknum", "" + order.getDinnernum());
        params.put("seat", "" + order.getSeat());
        params.put("bookname", order.getBookname());
        params.put("booksex", "" + order.getBooksex());
        params.put("bookphone", order.getBookphone());
        params.put("phonecode", order.getAuthCode());

        params.put("remark", order.getRemark());

        params.put("hasmenu", "" + order.getIsbookmenu());
        params.put("discount", "" + order.getDiscount());
        params.put("brid", order.getBrid());
        params.put("thirdid", order.getThirdid());
        params.put("sorid", order.getSorid());
        params.put("specialofferkey", order.getSpecialofferkey());

        // A present menu is serialized to JSON with the project's Gson configuration. A null menu
        // is sent as an empty string, so the menuinfo key is always present.
        Gson gson = new GsonFactory().create();
        if (order.getMenuinfo() != null){
            params.put("menuinfo", gson.toJson(order.getMenuinfo()));
        }else{
            params.put("menuinfo", "");
        }

        // Like submitComment, this passes 1 as the first argument to sendAuthRequest, where the
        // reading calls in this class pass 0.
        new ApiRequest(context, dispatcher, "submitOrder" ).sendAuthRequest(1, params,
                ApiUrls.bizSubmitBookTableUrl, new OrderSubmitCallback(this));

    }
	
	
	public void sendRaw(String tag){
		// Builds no parameters and sends no request of its own. It only passes tag to
		// cancelRequests on a new ApiRequest created with an empty tag.
		new ApiRequest(context, dispatcher, "").cancelRequests(tag);
	}
	
	/**
	 * 
	 * @param uid
	 * @param sent
	 * @param pageSize
	 */
	public void getEatenBizList(String uid,int sent,int pageSize) {
	
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid",uid);
		params.put("start", sent * pageSize+"");
		params.put("num", pageSize+"");
		// Uses sendRequest rather than sendAuthRequest, and the user id travels explicitly in the
		// parameters.
		new ApiRequest(context, dispatcher, "eatenBiz").sendRequest(0, params,
				ApiUrls.myVisitBizUrl, new EatenBizCallback(this));
	}
	/**
	 * 根据城市获取推荐店信息
	 * @param city
	 * @param sent
	 * @param pageSize
	 * @param tag
	 */
	public void getBizListByCity(String city,int sent,int pageSize,String tag) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("city",city);
		params.put("start", sent * pageSize+"");
		params.put("num", pageSize+"");
		// The caller's tag names both the request and the callback, so different callers can
		// supply different tags for the same endpoint.
		new ApiRequest(context, dispatcher,tag).sendAuthRequest(0, params,
				ApiUrls.bizGourmetRecommendUrl, new NamedListCallback(this,tag));

	}
	
	/**
	 * 提示搜索
	 * @param word
	 * @param city
	 */
	public void suggestBiz(String word,String city){
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyword",word);
		params.put("city",city);
		// Suggestions always start at offset 0 with a fixed count, so this method does no paging.
		params.put("start", "0");
		params.put("num", "50");//每次都请求50条
		new ApiRequest(context, dispatcher, "bizSuggest").sendRequest(0, params,
				ApiUrls.bizSuggestUrl, new BizSuggestCallback(this));
	}

    /**
     * 获取餐厅的图片列表
     * @param bid
     * @param type
     * @param start
     * @param num
     */
	public void getBizPictures(String bid,String type,int start,int num){
		Map<String, String> params = new HashMap<String, String>();
		params.put("bid",bid);
		params.put("type", type);
		// Unlike the list methods around it, start is sent as given and is not multiplied by num,
		// so callers pass an item offset here.
		params.put("start", start+"");
		params.put("num",num+"");
		new ApiRequest(context, dispatcher, "getBizPic").sendRequest(0, params,
				ApiUrls.bizPicUrl, new BizPicCallback(this));
	}

    /** 获取折扣优惠时段 */
    public void getDiscountPeriod(String bid,String date,String time){
        Map<String, String> params = new HashMap<String, String>();
        params.put("bid",bid);
        params.put("date", date);
        params.put("time", time);
        new ApiRequest(context, dispatcher, "getDiscountPeriod").sendAuthRequest(0, params,
                ApiUrls.bizDiscountPeriodUrl, new DiscountPeriodCallback(this));
    }


    /** 条件筛选查询 */
	public void searchBiz(String cityid,String bbid,String cuisineid,String sectionid,
			String avgDesc,int sort,String keyword,String longitude,String latitude,int start,int num,
			String tsid,String dislevel,boolean isBook,boolean isOnlineoffline,float minavg,float maxavg,boolean isNew){
		Map<String, String> params = new HashMap<String, String>();
		params.put("city",cityid);
		params.put("bbid", bbid);
		params.put("cuisine", cuisineid);
		params.put("county", sectionid);
		params.put("order",sort+"");
		//搜索关键词
		params.put("keyword", keyword);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		// Here start is a page index: start 3 with num 20 sends "60".
		params.put("start",start*num+"");
		params.put("num",num+"");
		// Optional filters: tsid and dis_level are added only when TextUtils.isEmpty reports them
		// as neither null nor empty.
		if(!TextUtils.isEmpty(tsid)){
			params.put("tsid", tsid);
		}
		if(!TextUtils.isEmpty(dislevel)){
			params.put("dis_level", dislevel);
		}
		// A negative bound leaves its key out entirely. A bound of 0 or more is sent as float
		// text, so 50 becomes "50.0".
		if(minavg>=0){
			params.put("minavg", minavg+"");
		}
		if(maxavg>=0){
			params.put("maxavg", maxavg+"");

		}
		params.put("avgdesc", avgDesc+"");
		// Boolean filters are sent as "1" for true and "0" for false.
		params.put("isbook", isBook?"1":"0");
		params.put("onlineoffline",isOnlineoffline?"1":"0");
		// The tag becomes searchBiz_isNew or searchBiz_isMore, and the same isNew flag goes to
		// BizSearchCallback.
		new ApiRequest(context, dispatcher, isNew?"searchBiz" + "_isNew":"searchBiz" + "_isMore").sendRequest(0, params,
				ApiUrls.bizSearchUrl, new BizSearchCallback(this, isNew));
	}

    /**
     * 获取品牌信息
     * @param city	城市
     */
    public void getBrandList(String city){
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("city",city);
        new ApiRequest(context,dispatcher,"getbrandlist").sendRequest(0,params,
                ApiUrls.bizBrandListUrl,new BizBrandCallback(this));
    }
	
	
	/** 提交消费后的评论 */
	public void submitComment(String bid,String oid,String type,String grade,String content,
			String recommend,String image,String peoplenum,String cost,String longitude,String latitude,String inbiz){
		Map<String, String> params = new HashMap<String, String>();
		params.put("bid",bid);
		params.put("oid",oid);
		params.put("type",type);
		params.put("grade",grade);
		// averagecost is always sent as "0"; the amount the caller supplies goes under cost.
		params.put("averagecost","0");
		params.put("content",content);
		params.put("recommend",recommend);
		params.put("image",image);	
		params.put("peoplenum",peoplenum);
		params.put("cost",cost);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("inbiz",inbiz);
		// Sent with first argument 1, as submitOrder is.
		new ApiRequest(context, dispatcher, "submitComment").sendAuthRequest(1, params,
				ApiUrls.bizSubmitCommentUrl, new SubmitCommentCallback(this));
	}
	
	/**
	 * 店铺信息
	 * @param bid
	 */
	public void getBizInfo(String bid){
		Map<String, String> params = new HashMap<String, String>();
		params.put("bid",bid);
		new ApiRequest(context, dispatcher, "getbizInfo").sendAuthRequest(0, params,
				ApiUrls.bizInfoUrl, new BizInfoCallback(this));
	}
	
	/***
	 * 评论列表
	 * @param bid
	 * @param sent
	 * @param pageSize
	 */
	public void getCommentList(String bid,int sent,int pageSize){
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("bid",bid);
		params.put("start", sent * pageSize+"");
		params.put("num", pageSize+"");
		new ApiRequest(context, dispatcher, "getCommemtList").sendAuthRequest(0, params,
				ApiUrls.bizCommentListUrl,new CommentListCallback(this));
		
	}
	
	/**提交店铺操作
	 * @param bid
	 * @param action
	 * @param taskName
	 */
	public void postBizAction(String bid,String action,String taskName) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("bid",bid);
		params.put("action",action);
		// taskName serves as both the request tag and the callback's name, so this one endpoint
		// carries different actions under caller-chosen tags.
		new ApiRequest(context, dispatcher,taskName).sendAuthRequest(0, params,
				ApiUrls.bizActionUrl,new RefreshFeedCallback(this,taskName));
	}


    /**
     * 获取店铺在线订座详情
     *
     * @param bid 店铺id
     */
    public void getBizBookTableDetail(String bid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("bid", bid);
        new ApiRequest(context, dispatcher, "getBizBookTableDetail").sendAuthRequest(0, params,
                ApiUrls.bizBookTableUrl, new BizBookTableCallback(this));
    }

    /** 获取餐厅的菜单列表  */
    public void getBizMenuList(String bid){
        Map<String, String> params = new HashMap<String, String>();
        params.put("bid",bid);
        // Fetched with sendRequest, unlike getBizBookTableDetail above, which uses
        // sendAuthRequest.
        new ApiRequest(context, dispatcher, "getBizMenuList").sendRequest(0, params,
                ApiUrls.bizMenuListUrl, new BizMenuCallback(this));
    }

}
