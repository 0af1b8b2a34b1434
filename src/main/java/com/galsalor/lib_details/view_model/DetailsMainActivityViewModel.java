/*
 * Holds the state and network calls behind a news details screen. The article id, channel and type
 * read from the launching intent feed POST requests sent through one BaseHttpRequest, and each
 * reply is published to its own MutableLiveData for the screen to observe. Most results are a
 * one-entry map keyed "success" with the parsed bean, or "fail" with null or a message. Reply
 * pages are merged into the comment list already held in commentListResult, so comments must load
 * before replies. It also wraps an AudioRecordPlayerUtil, and initAudio must run before that
 * player is started, toggled or queried.
 */
package com.galsalor.lib_details.view_model;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.AudioRecordPlayerUtil;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_details.bean.DetailsBean;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentResult;
import com.galsalor.lib_details.bean.DetailsGoodRecommendedBean;
import com.galsalor.lib_details.bean.DetailsNewsletterBean;
import com.galsalor.lib_details.bean.DetailsRecommendedBean;
import com.galsalor.lib_details.bean.DetailsReferCommentResult;
import com.galsalor.lib_details.bean.DetailsSharedInfo;
import com.galsalor.lib_details.bean.PostCommentBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsMainActivityViewModel extends BaseViewModel {
    /**
     * One request helper, created in the constructor and shared by every request method.
     */
    private BaseHttpRequest baseHttpRequest;
    /**
     * Kept only for callers through the getter and setter; the request methods take their page
     * number as an argument and never read this field.
     */
    private int pageNum;
    /**
     * Sent as the article id by most requests, so setIntent or setNewsId must run before them.
     */
    private String newsId;
    private String channelId;
    private String newsType;
    private MutableLiveData<PostCommentBean> commentBean = new MutableLiveData<>();
    /**
     * Adapter position of the comment whose replies were just updated, set by
     * requestCommentsListData.
     */
    private MutableLiveData<Integer> index = new MutableLiveData<>();
    private MutableLiveData<Map<String, List<DetailsGoodRecommendedBean>>> goodRecommended
            = new MutableLiveData<>();

    /**
     * Carries the server's data string for a posted comment under "success" or "fail", or the
     * transport failure message under "fail".
     */
    private MutableLiveData<Map<String, String>> commentResult =
            new MutableLiveData<>();

    //详情结果返回
    private MutableLiveData<Map<String, DetailsBean>> detailsResult
            = new MutableLiveData<>();

    private MutableLiveData<Map<String, DetailsNewsletterBean>> newsletterResult
            = new MutableLiveData<>();

    //评论列表结果返回
    private MutableLiveData<Map<String, DetailsCommentResult>> commentListResult
            = new MutableLiveData<>();

    //详情下方推荐阅读结果返回
    private MutableLiveData<Map<String, List<DetailsRecommendedBean>>> recommendedResult
            = new MutableLiveData<>();

    //分享信息获取
    private MutableLiveData<Map<String, DetailsSharedInfo>> shared = new MutableLiveData<>();

    public MutableLiveData<Map<String, DetailsSharedInfo>> getShared() {
        return shared;
    }

    public MutableLiveData<PostCommentBean> getCommentBean() {
        return commentBean;
    }

    public MutableLiveData<Map<String, DetailsCommentResult>> getCommentListResult() {
        return commentListResult;
    }

    public MutableLiveData<Map<String, List<DetailsGoodRecommendedBean>>> getGoodRecommended() {
        return goodRecommended;
    }

    public MutableLiveData<Map<String, List<DetailsRecommendedBean>>> getRecommendedResult() {
        return recommendedResult;
    }

    public MutableLiveData<Integer> getIndex() {
        return index;
    }

    public MutableLiveData<Map<String, DetailsBean>> getDetailsResult() {
        return detailsResult;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public MutableLiveData<Map<String, String>> getCommentResult() {
        return commentResult;
    }

    /**
     * getStringExtra gives null for a missing key. channel_id is not among the extras that
     * ApiDetailsServiceImpl adds, so channelId stays null for intents built there unless
     * setChannelId is called.
     */
    public void setIntent(Intent intent) {
        newsId = intent.getStringExtra("news_id");
        channelId = intent.getStringExtra("channel_id");
        newsType = intent.getStringExtra("news_type");
    }


    /**
     * Builds the request helper and the audio player up front. Nothing is sent until a request
     * method is called.
     */
    public DetailsMainActivityViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
        audioRecordPlayerUtil = new AudioRecordPlayerUtil();
    }

    /**
     * Posts comment text against newsId. referCommentsId names the comment being answered. The
     * outcome goes to commentResult.
     */
    public void requestComment(String content, String referCommentsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", newsId);
        map.put("content", content);
        map.put("commentsId", referCommentsId);
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_COMMENT, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map<String, String> map1 = new HashMap<>();
                // Success is judged by code equalling "0". The same rule applies in every request
                // below.
                if (code.equals("0")) {
                    map1.put("success", responseData.getData());
                } else {
                    map1.put("fail", responseData.getData());
                }
                commentResult.setValue(map1);
            }

            @Override
            public void requestFail(String fail, String fail1) {
                Map<String, String> map1 = new HashMap<>();
                map1.put("fail", fail);
                commentResult.setValue(map1);
            }
        });
    }


    /**
     * Sends newsId under the key "article". The reply is parsed as a JSON list into
     * goodRecommended.
     */
    public void requestRelevantRecommended() {
        Map<String, Object> map = new HashMap<>();
        map.put("article", newsId);
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_RECOMMEDMNDED, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map<String, List<DetailsGoodRecommendedBean>> map1 = new HashMap<>();
                if (code.equals("0")) {
                    List<DetailsGoodRecommendedBean> list = GsonUtil.changeGsonToList(responseData.getData(), DetailsGoodRecommendedBean.class);
                    map1.put("success", list);
                } else {
                    map1.put("fail", null);
                }
                goodRecommended.setValue(map1);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, List<DetailsGoodRecommendedBean>> map1 = new HashMap<>();
                map1.put("fail", null);
                goodRecommended.setValue(map1);
            }
        });
    }

    /**
     * Loads the article body for newsId, limited to the app's publish channel. The result goes to
     * detailsResult.
     */
    public void requestNewsDetailsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", newsId);
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(CommonNet.HOME_DETAILS_DATA, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map<String, DetailsBean> map1 = new HashMap<>();
                if (code.equals("0")) {
                    // A null payload or the literal text "[]" is reported as "fail" before any
                    // parsing, so observers never receive a null or empty bean under "success".
                    if (responseData.getData() == null) {
                        map1.put("fail", null);
                        detailsResult.setValue(map1);
                        return;
                    }
                    if (responseData.getData() == null || responseData.getData().equals("[]")) {
                        map1.put("fail", null);
                        detailsResult.setValue(map1);
                        return;
                    }
                    DetailsBean detailsBean = GsonUtil.changeGsonToBean(responseData.getData(), DetailsBean.class);
                    map1.put("success", detailsBean);
                } else {
                    map1.put("fail", null);
                }
                detailsResult.setValue(map1);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, DetailsBean> map1 = new HashMap<>();
                map1.put("fail", null);
                detailsResult.setValue(map1);
            }
        });
    }

    /**
     * The pageNum and pageSize arguments are what is sent. Each reply replaces commentListResult
     * as a whole, and requestCommentsListData later reads and changes that stored list.
     */
    public void requestDateilsCommentsData(int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", newsId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        baseHttpRequest.sendPostData(CommonNet.HOME_CHANNEL_COMMENTS, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map<String, DetailsCommentResult> map1 = new HashMap<>();
                if (code.equals("0")) {
                    DetailsCommentResult detailsCommentResult = GsonUtil.changeGsonToBean(responseData.getData(), DetailsCommentResult.class);
                    map1.put("success", detailsCommentResult);
                } else {
                    map1.put("fail", null);
                }
                commentListResult.setValue(map1);
            }

            @Override
            public void requestFail(String fail, String fail1) {
                Log.e("fail", fail);
                Map<String, DetailsCommentResult> map1 = new HashMap<>();
                map1.put("fail", null);
                commentListResult.setValue(map1);
            }
        });
    }

    public void requestNewsDetailsRecommended() {
        Map<String, Object> map = new HashMap<>();
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        map.put("id", newsId);
        baseHttpRequest.sendPostData(CommonNet.HOME_DETAILS_RECOMMENDED, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map<String, List<DetailsRecommendedBean>> map1 = new HashMap<>();
                if (code.equals("0")) {
                    // An empty JSON array means there is nothing to recommend, and it is reported
                    // as "fail" rather than as an empty list.
                    if (responseData.getData() == null || responseData.getData().equals("[]")) {
                        map1.put("fail", null);
                        recommendedResult.setValue(map1);
                        return;
                    }
                    List<DetailsRecommendedBean> list = GsonUtil.changeGsonToList(responseData.getData(), DetailsRecommendedBean.class);
                    map1.put("success", list);
                } else {
                    map1.put("fail", null);
                }
                recommendedResult.setValue(map1);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, List<DetailsRecommendedBean>> map1 = new HashMap<>();
                map1.put("fail", null);
                recommendedResult.setValue(map1);
            }
        });
    }


    /**
     * Sends the like with type as given. Neither callback publishes anything, so the caller gets
     * no result back.
     */
    public void requestLike(String newsId, String referCommentsId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", newsId);
        map.put("type", type);
        map.put("commendsId", referCommentsId);
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_LIKE, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (code.equals("0")) {

                } else {

                }

            }

            @Override
            public void requestFail(String fail, String fail1) {

            }
        });
    }

    /**
     * Sends the collection change with type as given. Both callbacks are empty, so no result is
     * published.
     */
    public void requestCollection(String newsId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", newsId);
        map.put("type", type);
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_COLLECTION, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {

            }

            @Override
            public void requestFail(String fail, String fail1) {

            }
        });
    }

    /**
     * Uses the uuid and channelId arguments rather than the stored fields, with action fixed at
     * "2". The parsed share info or a "fail" entry goes to shared.
     */
    public void sharedInfo(String uuid, String channelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", uuid);
        map.put("action", "2");
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        map.put("channelUuid", channelId);
        baseHttpRequest.sendPostData(CommonNet.NEWS_DETAIL_SHARE_INFO, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, DetailsSharedInfo> map = new HashMap<>();
                if (code.equals("0")) {
                    map.put("success", GsonUtil.changeGsonToBean(data.getData(), DetailsSharedInfo.class));
                } else {
                    map.put("fail", null);
                }
                shared.setValue(map);
            }

            @Override
            public void requestFail(String fail, String failCode) {
                Map<String, DetailsSharedInfo> map = new HashMap<>();
                map.put("fail", null);
                shared.setValue(map);
            }
        });
    }


    /**
     * Fetches one page of replies to the comment commentsId and attaches them to that comment
     * inside the list held by commentListResult. position and size locate the comment in the
     * screen's adapter.
     */
    public void requestCommentsListData(String commentsId, String pageNum, int size, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", newsId);
        map.put("commentsId", commentsId);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        baseHttpRequest.sendPostData(CommonNet.HOME_COMMENTS_LIST, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (code.equals("0")) {
                    // This relies on commentListResult already holding a "success" entry, so
                    // requestDateilsCommentsData must have succeeded first. The adapter position
                    // is turned into a list index as position - size - 1. For example, position 7
                    // with size 3 gives index 3, so size + 1 adapter rows come before the first
                    // comment.
                    Map<String, DetailsCommentResult> map1 = getCommentListResult().getValue();
                    DetailsCommentResult detailsCommentResult = map1.get("success");
                    //获得适配器数据中所有的评论
                    List<DetailsCommentBean> detailsCommentBeans = detailsCommentResult.getCommentsArray();
                    //把适配器的position换算为评论列表中的下标
                    DetailsCommentBean detailsCommentBean = detailsCommentBeans.get(position - size - 1);
                    DetailsReferCommentResult detailsReferCommentResult =
                            GsonUtil.changeGsonToBean(responseData.getData(), DetailsReferCommentResult.class);
                    // pageNum is compared as text. Page "0" replaces the comment's replies with
                    // the new ones, and any other page appends to the replies already there.
                    if (pageNum.equals("0")) {
                        detailsCommentBean.setSonComments(detailsReferCommentResult.getReplyArray());
                    } else {
                        detailsCommentBean.getSonComments().addAll(detailsReferCommentResult.getReplyArray());
                    }
                    // Publishes the adapter position so the screen can refresh just that row. The
                    // list itself was changed in place and is not posted again.
                    getIndex().setValue(position);

                }
            }

            @Override
            public void requestFail(String fail, String fail1) {
                Log.e("fail", fail);

            }
        });
    }

    /**
     * Falls back to "0" when the intent carried no news_type.
     */
    public String getType() {
        if (newsType == null) {
            return "0";
        } else {
            return newsType;
        }
    }

    /**
     * Sends newsId under articleElectronicUuid. The outcome goes to newsletterResult, using the
     * same null and "[]" checks as the details request.
     */
    public void requestNewsletterInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("articleElectronicUuid", newsId);
        baseHttpRequest.sendPostData(CommonNet.NEWSLETTER_INFO, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map<String, DetailsNewsletterBean> map1 = new HashMap<>();
                if (code.equals("0")) {
                    if (responseData.getData() == null) {
                        map1.put("fail", null);
                        newsletterResult.setValue(map1);
                        return;
                    }
                    if (responseData.getData() == null || responseData.getData().equals("[]")) {
                        map1.put("fail", null);
                        newsletterResult.setValue(map1);
                        return;
                    }
                    DetailsNewsletterBean detailsNewsletterBean = GsonUtil.changeGsonToBean(responseData.getData(), DetailsNewsletterBean.class);
                    map1.put("success", detailsNewsletterBean);
                } else {
                    map1.put("fail", null);
                }
                newsletterResult.setValue(map1);
            }

            // A transport failure is only logged. newsletterResult keeps whatever value it had
            // before.
            @Override
            public void requestFail(String message, String code) {
                Log.e("fail", message);
            }
        });
    }

    public MutableLiveData<Map<String, DetailsNewsletterBean>> getNewsletterResult() {
        return newsletterResult;
    }

    private AudioRecordPlayerUtil audioRecordPlayerUtil;

    /**
     * 初始化
     */
    public void initAudio(String recordPath) {
        audioRecordPlayerUtil.setPlayPath(recordPath);
        audioRecordPlayerUtil.initMediaplayer();
    }

    /**
     * 外部开始播放方法
     */
    public void startPlayer() {
        if (audioRecordPlayerUtil != null) {
            audioRecordPlayerUtil.startPlayer();
        }
    }

    /**
     * 设置播放侦听器
     */
    public void setOnPlayTimeChange(AudioRecordPlayerUtil.OnRerocdAndPlayTimeChange onPlayTimeChange) {
        if (audioRecordPlayerUtil != null) {
            audioRecordPlayerUtil.setOnRerocdAndPlayTimeChange(onPlayTimeChange);
        }
    }

    /**
     * Works as a play and pause toggle. While playing it pauses; when complete, paused or not yet
     * started it starts. Any other status is left alone.
     */
    public void changeAudioStatus() {
        int currStatus = audioRecordPlayerUtil.getPlayerStatus();
        if (currStatus == AudioRecordPlayerUtil.RECORD_OR_PLAY_ING) {
            audioRecordPlayerUtil.pausePlayer();
        } else if (currStatus == AudioRecordPlayerUtil.RECORD_OR_PLAY_COMPLETE
                || currStatus == AudioRecordPlayerUtil.RECORD_OR_PLAY_PAUSE
                || currStatus == AudioRecordPlayerUtil.RECORD_OR_PLAY_NO) {
            audioRecordPlayerUtil.startPlayer();
        }
    }

    public void stopPlayer() {
        if (audioRecordPlayerUtil != null) {
            audioRecordPlayerUtil.stopPlayer();
        }
    }

    /**
     * Returns one of the AudioRecordPlayerUtil status constants, such as the ones tested in
     * changeAudioStatus.
     */
    public int getAudioStatus() {
        return audioRecordPlayerUtil.getPlayerStatus();
    }
}
