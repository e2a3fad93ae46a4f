/*
 * Declares the Retrofit HTTP interface through which the app reaches its backend: SMS codes and
 * sign-in, channels and posts, private and group messages, friends, app settings, wallets, uploads
 * and downloads. Each method only describes a request. Retrofit generates the implementation, and
 * through the RxJava 1 call adapter each call returns a cold Observable. That Observable sends the
 * request when subscribed and maps the reply onto the entity class it names. Most paths are
 * relative and select a server action with the action query parameter, so they resolve against the
 * Retrofit base URL. The currency lookup gives an absolute URL instead, and three methods take
 * their URL at call time.
 */
package com.eltevio.api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AllChatRecord;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.BatchSendResult;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.ChannelResponse;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.CustomChannelClass;
import com.eltevio.dgc.entity.DateUnReadCount;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.ManageApi;
import com.eltevio.dgc.entity.OfficialChannelClass;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.entity.api.CreateOrderApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.GetOneAppSetting;
import com.eltevio.dgc.entity.api.GroupUnreadMsgApi;
import com.eltevio.dgc.entity.api.GroupUsersApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.MemberSearch;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PmApi;
import com.eltevio.dgc.entity.api.PointsApi;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostRepliesApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.ShareAppResponse;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.UserWalletsApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;
import com.eltevio.dgc.entity.channel.ChannelPermissionApi;
import com.eltevio.dgc.entity.content.ReplyPostResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /**
     * 获取登录验证码
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode(@Field("key") String key);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/login_app_comm2")
    Observable<LoginAutoApi> loginAuto(@Field("key") String key);


    /**
     * 验证码注册用户
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAuto(@Field("key") String key);

    /**
     * 查询手机号是否已注册
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/is_registed")
    Observable<ResultApi> isRegistered(@Field("phone") String phone, @Field("app_kind") String app_kind);


    /**
     * 保存用户订阅的频道列表
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserChannelList(@Field("uid") String uid, @Field("list") String list);

    /**
     * 账号信息接口
     */
    @GET("xingchenjiaoliu?action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Query("phone_uid") String phoneUid, @Query("all_info") String allInfo);

    /**
     * 获取订阅的频道列表
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserChannelList(@Field("uid") String uid, @Field("ver") int ver);

    /**
     * 查询频道列表信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/bbs_kinds_query2")
    Observable<PinDaoListApi> searchBbsKinds(@Field("key") String key, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    
    /**
     * 频道分类接口
     * @return
     */
    @GET("xingchenjiaoliu?action=pindao/pindao_class_api")
    Observable<CustomChannelClass> getCustomChannelClasses();

    
    /**
     * 频道内容接口---频道信息
     * @param begin
     * @param plen
     * @param op
     * @param k_status
     * @return
     */
    @GET("xingchenjiaoliu?action=pindao/pindao_api")
    Observable<ChannelDetail> getChannelDetail(@Query("begin") int begin, @Query("plen") int plen, @Query("op") String op, @Query("k_status") String k_status);

    /**
     * 分类详情接口--分类下频道列表
     * @param begin
     * @param plen
     * @param op
     * @param class_id 对应分类ID
     * @return
     */
    @GET("xingchenjiaoliu?action=pindao/pindao_class_api")
    Observable<ChannelDetail> getChannelClassDetail(@Query("begin") int begin, @Query("plen") int plen, @Query("op") String op, @Query("class_id") String class_id);

    
    /**
     * 查询频道分类排序信息
     * @return
     */
    @GET("xingchenjiaoliu?action=pindao/pindao_sort_info")
    Observable<ChannelResponse> getChannelSortList(@Query("app_kind") String appKind, @Query("show") String show, @Query("all") String all);

    /**
     * 官方频道分类接口
     * @return
     */
    @GET("xingchenjiaoliu?action=pindao/pindao_api")
    Observable<OfficialChannelClass> getOfficialChannels();

    /**
     * 获取认证频道
     * @return
     */
    @GET("xingchenjiaoliu?action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthChannels(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen, @Query("act") String act, @Query("kind_id") int kind_id);

    
    /**
     * 频道首页--查询频道分类信息
     * @return
     */
    @GET("xingchenjiaoliu?action=pindao/pindao_sort_info")
    Observable<SectionNewsApi> getChannelSortInfo(@Query("app_kind") String appKind, @Query("kind") String kind);
    
    /**
     * 频道分类列表
     * @param op
     * @param app_kind
     * @return
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getChannelClassList(@Field("op") String op, @Field("app_kind") String app_kind);

    /**
     * 查询分类下的频道列表
     */
    @GET("xingchenjiaoliu?action=lbbs/new_class_api")
    Observable<PinDaoListApi> getClassChannels(@Query("op") String op, @Query("class_id") String class_id, @Query("begin") int begin,
                                        @Query("plen") int plen);

    /**
     * 获取用户加入的频道列表
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getJoinedChannelList(@Field("uid") String uid);

    /**
     * 获取用户关注的频道列表
     */
    @GET("xingchenjiaoliu?action=lbbs/follow_kind_list2")
    Observable<SectionNewsApi> getFollowKinds(@Query("uid") String uid);

    /**
     * 查询频道信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/bbs_info")
    Observable<SectionMainApi> getSectionInfo(@Field("id") String id, @Field("uid") String uid, @Field("gps_lng") String gps_lng,
                                       @Field("gps_lat") String gps_lat);

    /**
     * 查询频道成员
     */
    @GET("xingchenjiaoliu?action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getSectionMembers(@Query("id") String id, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat,
                                          @Query("addr") String addr, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 查询频道访客
     */
    @GET("xingchenjiaoliu?action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getSectionVisitors(@Query("id") String id, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat,
                                           @Query("addr") String addr, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 设置频道管理员
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=pindao/pd_manager_set")
    Observable<ResultApi> setChannelManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * 删除频道管理员
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=pindao/pd_manager_del")
    Observable<ResultApi> deleteChannelManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * 获取首页图片
     * @param s_ibg_kind
     * @return
     */
    @GET("xingchenjiaoliu?action=app/app_main_img_post")
    Observable<HomeImgsApi> getHomeImages(@Query("s_ibg_kind") String s_ibg_kind);
    
    
    /**
     * 搜索频道
     * @param key
     * @param app_kind
     * @param begin
     * @param plen
     * @return
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/kind_search")
    Observable<KindsSearchListApi> searchKinds(@Field("title") String key, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);
    
    /**
     * 首页推荐话说频道
     * @param s_ibg_kind
     * @return
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getRecommendedChannels(@Field("s_ibg_kind") String s_ibg_kind);
    
    
    /**
     * 查询用户的帖子操作记录
     * @param uid
     * @param op
     * @param act_kind
     * @param index
     * @param size
     * @return
     */
    @GET("xingchenjiaoliu?action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Query("uid") String uid, @Query("op") int op, @Query("act_kind") String act_kind, @Query("index") int index, @Query("size") int size);

    /**
     * 删除帖子操作记录
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("op") int op,
                                @Field("act_kind") int act_kind);
    
    /**
     * 查询活动列表
     * @param ibg_kind
     * @param index
     * @param size
     * @param need_imgs
     * @param need_whs
     * @return
     */
    @GET("xingchenjiaoliu?action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Query("ibg_kind") String ibg_kind, @Query("index") int index, @Query("size") int size, @Query("need_imgs") String need_imgs, @Query("need_whs") String need_whs);
    
    
    /**
     * 获取币种信息
     * @param appKind
     * @param currency_type
     * @return
     */
    @FormUrlEncoded
    @POST("http://currency.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String appKind,@Field("currency_type")String currency_type);
    

    /********************************************帖子接口***************************************************************/
    /**
     * 查询帖子集合
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewPostsV2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                          @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * 查询最新热帖集合
     */
    @GET("xingchenjiaoliu?action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHotPosts(@Query("ibg_kind") String ibg_kind, @Query("need_img") boolean need_img, @Query("need_imgs") boolean need_imgs,
                                           @Query("need_whs") boolean need_whs, @Query("index") int index, @Query("size") int size);

    /**
     * 查询有图片帖子集合
     */
    @GET("xingchenjiaoliu?action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewImgBbsPosts(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen,
                                           @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * 查询热帖集合
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                           @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * 查询有图片的热帖集合
     */
    @GET("xingchenjiaoliu?action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotImgBbsPosts(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen,
                                                @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * 查询精华帖子集合
     */
    @GET("xingchenjiaoliu?action=lbbs/hot_and_good_bbs_posts")
    Observable<PostsCollectionApi> getHotAndGoodPosts(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen,
                                               @Query("need_imgs") String need_imgs, @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * 查询最新帖子集合
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                           @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * 查询热门帖子集合
     */
    @GET("xingchenjiaoliu?action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts(@Query("app_kind") String app_kind, @Query("day") int day, @Query("flag") String flag,
                                           @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs,
                                           @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * 查询最新帖子集合
     */
    @GET("xingchenjiaoliu?action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsAction(@Query("app_kind") String app_kind, @Query("day") int day, @Query("flag") String flag,
                                              @Query("begin") int begin, @Query("plen") int plen, @Query("need_imgs") String need_imgs,
                                              @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs);

    /**
     * 查询附近有图片的帖子集合
     */
    @GET("xingchenjiaoliu?action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsWithImages(@Query("app_kind") String app_kind, @Query("day") int day, @Query("flag") String flag,
                                                  @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat, @Query("begin") int begin,
                                                  @Query("plen") int plen, @Query("need_imgs") String need_imgs,
                                                  @Query("need_flag") boolean need_flag, @Query("need_whs") String need_whs,
                                                  @Query("addr") String addr);

    /**
     * 查询附近的帖子集合
     */
    @GET("xingchenjiaoliu?action=lbbs/around_bbs_post")
    Observable<PostsCollectionApi> getAroundBbsPosts(@Query("id") String id, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 按标签查询帖子集合
     */
    @GET("xingchenjiaoliu?action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getTagPosts(@Query("app_kind") String app_kind, @Query("kind_id") String kind_id, @Query("tag") int tag,
                                        @Query("begin") int begin, @Query("plen") int plen, @Query("need_flag") boolean need_flag);

    /**
     * 查询用户的帖子集合
     */
    @GET("xingchenjiaoliu?action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPosts(@Query("uid") String uid, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat,
                                         @Query("addr") String addr, @Query("begin") int begin, @Query("plen") int plen,
                                         @Query("need_imgs") String need_imgs);

    /**
     * 搜索帖子
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(@Field("title") String title, @Field("app_kind") String app_kind, @Field("begin") int begin,
                                        @Field("plen") int plen);

    /**
     * 查询帖子访客
     */
    @GET("xingchenjiaoliu?action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Query("post_id") String post_id, @Query("gps_lng") String gps_lng, @Query("gps_lat") String gps_lat,
                                        @Query("addr") String addr, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 查询待审核帖子
     */
    @GET("xingchenjiaoliu?action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> getAuthPosts(@Query("uid") String uid, @Query("app_kind") String app_kind, @Query("id") String id,
                                  @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 查询帖子审核通知
     */
    @GET("xingchenjiaoliu?action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> getAuthNoticePosts(@Query("id") String id, @Query("app_kind") String app_kind, @Query("begin") int begin,
                                        @Query("plen") int plen);

    /**
     * 审核帖子
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String post_id, @Field("app_kind") String app_kind, @Field("uid") String uid,
                            @Field("reason") String reason, @Field("auth_status") String auth_status);


    /**
     * 查询动态
     */
    @GET("xingchenjiaoliu?action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserSecFeeds(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 查询我的动态
     */
    @GET("xingchenjiaoliu?action=c/user_feeds_me")
    Observable<TrendsInfo> getUserMeFeeds(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 查询用户动态
     */
    @GET("xingchenjiaoliu?action=c/user_feeds_src")
    Observable<TrendsInfo> getUserSrcFeeds(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 朋友圈
     */
    @GET("xingchenjiaoliu?action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getFriendFeeds(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 回复帖子评论
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/new_reply_plus")
    Observable<ReplyPostResult> replyToPost(@Field("post_id") String post_id, @Field("content") String content, @Field("uid") String uid,
                               @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr,
                               @Field("img_ids") String img_ids, @Field("to_uid") long to_uid);


    /********************************************消息接口***************************************************************/
    /**
     * 查询与某用户的聊天记录
     * @param uid
     * @param to_uid
     * @param begin
     * @param plen
     * @return
     */
    @GET("xingchenjiaoliu?action=sns/get_msgs")
    Observable<ChatRecord> getMessages(@Query("uid") String uid, @Query("to_uid")  String to_uid,@Query("begin") int begin, @Query("plen")int plen);

    /**
     * 查询两个用户间的聊天记录
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/get_users_msg")
    Observable<ChatRecord> getUsersMessages(@Field("from_uid") String from_uid, @Field("to_uid") String to_uid, @Field("begin") int begin,
                                     @Field("plen") int plen);

    /**
     * 查询用户的全部聊天记录
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/user_all_msgs")
    Observable<AllChatRecord> getUserAllMessages(@Field("to_uid") String to_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 发送私信
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/send_msg")
    Observable<ChatMsg> sendMessage(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("msg") String msg,
                             @Field("xid") String xid, @Field("xlen") long xlen, @Field("xkind") String xkind,
                             @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    /**
     * 获取通知消息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String app, @Field("uid") String uid);

    /**
     * 系统消息列表
     */
    @GET("xingchenjiaoliu?action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getUserSysInfoList(@Query("uid") String uid, @Query("app_kind") String appKind,
                                          @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 获取用户私信消息
     */
    @GET("xingchenjiaoliu?action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMessages(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);


    /********************************************发送信息***************************************************************/
    /**
     * 上传图片
     */
    @Multipart
    @POST("xingchenjiaoliu?action=comm/comm_up_img&app_kind=selnotia_xingchenjiaoliu")
    Observable<CommUpImgApi> uploadCommImg(@Part MultipartBody.Part part);

    /**
     * 上传录音资源
     */
    @Multipart
    @POST("xingchenjiaoliu?action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part part);

    /**
     * APP全局设置
     */
    @GET("xingchenjiaoliu?action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Query("app_kind") String app_kind, @Query("is_app") String is_app, @Query("imei") String imei);

    /**
     * APP按key读取配置
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/get_app_setting_key")
    Observable<GetOneAppSetting> getAppSettingByKey(@Field("app_kind") String app_kind, @Field("setting_key") String setting_key);

    /**
     * APP保存配置
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/save_app_settings")
    Observable<ResultApi> saveAppSettings(@Field("app_kind") String app_kind, @Field("s_udid") String s_udid, @Field("kv") String kv);

    /**
     * 获取设备UDID信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Field("ibg_kind") String ibg_kind, @Field("imei") String imei, @Field("imsi") String imsi,
                                 @Field("serial_num") String serial_num, @Field("android_id") String android_id, @Field("mac") String mac,
                                 @Field("ibg_ver") int ibg_ver, @Field("m") String m, @Field("model") String model,
                                 @Field("sdk_ver") String sdk_ver, @Field("moudle") String moudle);

    /**
     * 发送帖子推送
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=im_push/post_im_push")
    Observable<ResultApi> postImPush(@Field("post_id") String post_id, @Field("subject") String subject,
                              @Field("content") String content, @Field("app_kind") String app_kind,
                              @Field("uid") String uid, @Field("to_uid") String to_uid);

    /**
     * 屏蔽当前APP的用户
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/user_shielded")
    Observable<ResultApi> setUserShielded(@Field("app_kind") String app_kind, @Field("uid") String uid,
                                   @Field("to_uid") String to_uid, @Field("type") String type);

    /**
     * 当前APP禁言用户
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/app_user_shutup")
    Observable<ResultApi> shutUpAppUser(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid,
                                 @Field("uid") String uid, @Field("user_name") String user_name,
                                 @Field("disable_time")long disable_time, @Field("msg") String msg);

    /**
     * 当前APP解锁禁言
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/app_shutup_cancel")
    Observable<ResultApi> cancelAppShutUp(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid, @Field("uid") String uid);

    /**
     * 增加计数点
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field("app_kind") String app_kind, @Field("str") String str);

    /**
     * 获取APP回调信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCallbackInfo(@Field("phone_uid") String phone_uid, @Field("app_kind") String app_kind, @Field("is_app_req") String is_app_req);

    /**
     * 网站密码登录
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String user, @Field("pwd") String pwd, @Field("app_kind") String app_kind,
                                   @Field("imei") String imei, @Field("mac") String mac);

    /**
     * 验证APP用户密码正确性接口
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/verification_pwd")
    Observable<ResultApi> verifyPassword(@Field("app_kind") String app_kind, @Field("user") String user, @Field("pwd") String pwd);

    /**
     * 删除APP用户间的好友关系
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/del_friend")
    Observable<ResultApi> deleteFriend(@Field("uid") String uid, @Field("to_uid") String to_uid);

    /**
     * 查询好友请求
     */
    @GET("xingchenjiaoliu?action=sns/get_mkf_reqs")
    Observable<FriendRequestList> getFriendRequests(@Query("uid") String uid, @Query("begin") int begin, @Query("len") int len);

    /**
     * 响应用户好友请求
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondFriendRequest(@Field("uid") String uid, @Field("mf_id") String mf_id, @Field("check") int check);

    /**
     * 查询APP用户聊天列表
     */
    @GET("xingchenjiaoliu?action=sns/app_user_chat_list")
    Observable<AllChatRecord> getAppUserChatList(@Query("begin") int begin, @Query("plen") int plen);

    /**
     * 获取APP用户管理信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/app_user_manage")
    Observable<ManageApi> getAppManagers(@Field("app_kind") String app_kind);

    /**
     * 添加app用户管理
     */

    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/app_set_manager")
    Observable<ResultApi> setAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    /**
     * 删除app用户管理
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/app_del_manager")
    Observable<ResultApi> deleteAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/search_users")
    Observable<SectionMemsApi> searchUsersPage(@Field("key") String key, @Field("begin") int begin, @Field("len") int len);

    /**
     * 查询私信列表
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/user_pm")
    Observable<PmApi> getUserPm(@Field("uid") String uid);


    /**
     * 获取兴趣频道
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKinds(@Field("app_kind") String app_kind);

    /**
     * APP_修改帐号密码
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/mod_user_pwd")
    Observable<ResultApi> modifyUserPassword(@Field("pwd") String pwd, @Field("new_pwd") String new_pwd, @Field("phone_uid") String phone_uid);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone, @Field("name") String name, @Field("phone_uid") String phone_uid,
                                  @Field("code") String code, @Field("app_kind") String app_kind);

    /**
     * APP更换手机号码
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/user_phone_mod")
    Observable<ResultApi> modifyUserPhone(@Field("key") String key, @Field("uid") String uid, @Field("app_kind") String app_kind);

    /**
     * APP_重置密码
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/reback_user_pwd")
    Observable<ResultApi> resetUserPassword(@Field("phone") String phone, @Field("is_self") String is_self,
                                  @Field("new_pwd") String new_pwd, @Field("app_kind") String app_kind,
                                  @Field("sms_code") String sms_code);

    /**
     * 一键导入通讯录
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=c/telephony_import")
    Observable<ResultApi> importTelephonyContacts(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("list") String list);

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/search_users")
    Observable<SearchFriendApi> searchUsers(@Field("key") String key, @Field("begin") int begin, @Field("len") int len, @Field("app_kind") String app_kind);

    /**
     * 查询未知好友
     */
    @GET("xingchenjiaoliu?action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Query("uid") String uid, @Query("begin") int begin, @Query("len") int len);

    /**
     * 查询好友
     */
    @GET("xingchenjiaoliu?action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Query("uid") String uid, @Query("begin") int begin, @Query("len") int len);

    /**
     * 查询网友
     */
    @GET("xingchenjiaoliu?action=sns/net_friends")
    Observable<AddressBookApi> getNetFriends(@Query("uid") String uid, @Query("begin") int begin, @Query("len") int len);

    /**
     * 查询附近的用户
     */
    @GET("xingchenjiaoliu?action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Query("uid") String uid, @Query("app_kind") String app_kind, @Query("begin") int begin,
                                     @Query("plen") int plen);

    /**
     * 发送好友请求
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/make_friend_req")
    Observable<MakeFriendsApi> sendFriendRequest(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("flag") int flag);

    /**
     * 查询Tips
     */
    @FormUrlEncoded
    @POST()
    Observable<TipsApi> getTipsFromUrl(@Url String url, @Field("ver") String ver);


    /**
     * 查询推送的条数
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=im_push/app_push_count")
    Observable<PushCountApi> getPushCount(@Field("app_kind") String app_kind);

    /**
     * 发送APP推送消息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/send_msg")
    Observable<BatchSendResult> sendAppMessage(@Field("msg") String msg, @Field("xid") String xid, @Field("xlen") int xlen,
                                 @Field("xkind") String xkind, @Field("phone_uid") String phone_uid, @Field("uid") String uid);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sms/send_c_sms")
    Observable<ResultApi> sendSmsWithType(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind,
                                   @Field("type") String type, @Field("s_secret_key") String s_secret_key);

    /**
     * 发送短信验证码可以接from参数
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sms/send_c_sms")
    Observable<WithdrawSMSCodeApi> sendSmsFrom(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind,
                                        @Field("type") String type, @Field("s_secret_key") String s_secret_key,
                                        @Field("from") String from);

    /**
     * 查询名片
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String uid);

    /**
     * 保存名片
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String uid, @Field("name") String name, @Field("qq") String qq,
                            @Field("weixin") String weixin, @Field("phone") String phone, @Field("email") String email,
                            @Field("home_addr") String home_addr, @Field("desc") String desc);

    /**
     * 查询用户信息
     */
    @GET("xingchenjiaoliu?action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getPersonalInfo(@Query("uid") String uid, @Query("to_uid") String to_uid, @Query("gps_lng") String gps_lng,
                                         @Query("gps_lat") String gps_lat, @Query("addr") String addr);

    /**
     * 获取访客
     */
    @GET("xingchenjiaoliu?action=sns/get_visitors")
    Observable<SectionMemsApi> getVisitors(@Query("to_uid") String to_uid, @Query("gps_lng") String gps_lng,
                                    @Query("gps_lat") String gps_lat, @Query("addr") String addr, @Query("begin") int begin,
                                    @Query("plen") int plen);

    /**
     * 查询用户信用
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/get_user_credit")
    Observable<CreditScoreInfoApi> getUserCredit(@Field("uid") String uid);

    /**
     * 查询用户任务
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/get_user_mission")
    Observable<CreditScoreApi> getUserMission(@Field("uid") String uid);

    /**
     * 查询点赞
     */
    @GET("xingchenjiaoliu?action=c/user_praise_aware")
    Observable<TrendsInfo> getUserPraiseAware(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 查询评论
     */
    @GET("xingchenjiaoliu?action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Query("uid") String uid, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 获取APP信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String app_kind);

    /**
     * 社群页面信息
     */
    @GET("xingchenjiaoliu?action=app/app_shequn_page")
    Observable<CommunityPageApi> getCommunityPage(@Query("app_kind") String app_kind);

    /**
     * 社群列表
     */
    @GET("xingchenjiaoliu?action=app/app_shequn_list")
    Observable<MemberTab> getAppGroupList(@Query("app_kind") String app_kind, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 社群搜索
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/app_shequn_search")
    Observable<MemberSearch> searchAppGroups(@Field("app_kind") String app_kind, @Field("search") String search, @Field("begin") int begin,
                                      @Field("plen") int plen);

    /**
     * 加入群组
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/join_group")
    Observable<ChannelPermissionApi> joinGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    /**
     * 退出群组
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/exit_group")
    Observable<ChatMsg> exitGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    /**
     * 查询用户是否已加入群组
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/is_join_group")
    Observable<ChatMsg> isJoinGroup(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id);

    /**
     * 发送群消息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/send_group_msg")
    Observable<ChatMsg> sendGroupMsg(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("user_name") String user_name,
                                        @Field("tx_id") String tx_id, @Field("kind_id") String kind_id, @Field("msg") String msg,
                                        @Field("xkind") String xkind, @Field("xid") String xid, @Field("xlen") Long xlen, @Field("addr") String addr);

    /**
     * 查询群聊消息
     */
    @GET("xingchenjiaoliu?action=sns/group_msgs")
    Observable<ChatRecord> getGroupMessages(@Query("kind_id") String kind_id, @Query("begin") int begin, @Query("plen") int plen, @Query("desc") String desc);

    /**
     * 保存头像图片ID
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxImageId(@Field("uid") String uid, @Field("img_id") String img_id);

    /**
     * 获取IM服务器信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/get_im_host")
    Observable<ImHostInfoApi> getImHostInfo(@Field("key") String key, @Field("app_kind") String app_kind, @Field("uid") String uid);

    /**
     * 查询域名信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=domain/domainname_info")
    Observable<ShareAppResponse> getDomainInfo(@Field("name") String name);

    /**
     * 获取APP链接列表
     */
    @GET("xingchenjiaoliu?action=app/app_link_list")
    Observable<DiscoverApi> getAppLinks(@Query("app_kind") String app_kind);

    /**
     * APP搜索
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=app/app_search")
    Observable<SearchApi> searchApp(@Field("ibg_kind") String ibg_kind, @Field("title") String title);

    /**
     * 查询群成员
     */
    @GET("xingchenjiaoliu?action=sns/group_users")
    Observable<GroupUsersApi> getGroupUsers(@Query("kind_id") String kind_id, @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 群内未读消息
     */
    @GET("xingchenjiaoliu?action=sns/group_unread_msg")
    Observable<GroupUnreadMsgApi> getGroupUnreadMessages(@Query("uid") String uid);



    /**
     * 待处理的预约订单数
     */
    @GET("xingchenjiaoliu?action=date/date_unread_count")
    Observable<DateUnReadCount> getDateUnreadCount(@Query("uid") String uid);

    /**
     * 钱包积分信息
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=currency/points_info")
    Observable<PointsApi> getPointsInfo(@Field("app_kind") String app_kind, @Field("currency_id") String currency_id,
                                        @Field("currency_type") String currency_type, @Field("account_id") String account_id);

    /**
     * 频道权限检查（浏览、发帖）
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=pindao/check_permission")
    Observable<ChannelPermissionApi> checkPermission(@Field("app_kind") String app_kind, @Field("uid") String uid,
                                                     @Field("kind_id") String kind_id, @Field("act") String act, @Field("type") String type);

    /**
     * 商家频道检查
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=business/check_business")
    Observable<ResultApi> checkBusiness(@Field("k_status") int k_status);

    /**
     * 本APP的频道列表
     */
    @GET("xingchenjiaoliu?action=lbbs/kinds_list")
    Observable<PinDaoListApi> getKindsList(@Query("app_kind") String app_kind);

    /**
     * 修改帖子状态（置顶、精华、热点、关闭评论）
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/update_post_state")
    Observable<ResultApi> updatePostState(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("kind_id") String kind_id,
                                          @Field("post_id") String post_id, @Field("to_uid") String to_uid, @Field("flag") int flag);

    /**
     * 用户的钱包列表（余额、积分）
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=currency/user_wallets")
    Observable<UserWalletsApi> getUserWallets(@Field("uid") String uid);

    /**
     * 帖子详情（含当前用户的收藏状态与管理级别）
     */
    @GET("xingchenjiaoliu?action=lbbs/post_details")
    Observable<PostsDetailsApi> getPostDetail(@Query("app_kind") String app_kind, @Query("post_id") String post_id, @Query("uid") String uid);

    /**
     * 帖子的回复列表（desc为true时最新的在前）
     */
    @GET("xingchenjiaoliu?action=lbbs/post_replies")
    Observable<PostRepliesApi> getPostReplies(@Query("post_id") String post_id, @Query("begin") int begin, @Query("plen") int plen,
                                              @Query("desc") boolean desc);

    /**
     * 回复一条评论（楼中楼）
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/new_sub_reply")
    Observable<ReplyPostResult> replyToReply(@Field("reply_id") long reply_id, @Field("post_id") String post_id,
                                             @Field("content") String content, @Field("uid") String uid);

    /**
     * 添加帖子操作记录（收藏）
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/bbs_act_add")
    Observable<ResultApi> addBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("op") int op,
                                    @Field("act_kind") int act_kind);

    /**
     * 同频道的相关帖子
     */
    @GET("xingchenjiaoliu?action=lbbs/related_posts")
    Observable<PostsCollectionApi> getRelatedPosts(@Query("post_id") String post_id, @Query("kind_id") String kind_id,
                                                   @Query("begin") int begin, @Query("plen") int plen);

    /**
     * 设置帖子标记（置顶到热门 top_flag、推荐 tj_post、幻灯片 slide_post、模板 template）
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/post_mark")
    Observable<ResultApi> setPostMark(@Field("post_id") String post_id, @Field("uid") String uid, @Field("mark") String mark,
                                      @Field("value") int value);

    /**
     * 删除帖子
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/del_post")
    Observable<ResultApi> deletePost(@Field("post_id") String post_id, @Field("uid") String uid);

    /**
     * 移动帖子到其他频道
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=lbbs/move_post")
    Observable<ResultApi> movePost(@Field("post_id") String post_id, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * 服务帖预约、商品帖购买下单（未支付）
     */
    @FormUrlEncoded
    @POST("xingchenjiaoliu?action=date/create_order")
    Observable<CreateOrderApi> createOrder(@Field("post_id") String post_id, @Field("uid") String uid, @Field("phone") String phone);

    /* -----------------------------------------公用接口------------------------------------------*/
    @POST
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Asks for a session for a device id. Both arguments are URL-encoded and appended after the
     * action, so udid "d1" and safe_md5 "h1" become
     * ?action=comm/get_udid_session&udid=d1&safe_md5=h1, resolved against the base URL. Nothing
     * here derives safe_md5, so the caller must supply it already computed. The reply is mapped
     * onto SessionIdApi. Each subscription to the returned Observable sends the request again, so
     * two subscribers trigger two session requests.
     */
    @GET("xingchenjiaoliu?action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Query("udid") String udid, @Query("safe_md5") String safe_md5);

    @FormUrlEncoded
    @POST()
    Observable<WithdrawSMSCodeApi> postFormToUrl(@Url String url, @Field("data") String data);

}
