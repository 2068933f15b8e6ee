/*
 * Sends a user comment to the fixed path "/info/wcomm/json". setParameters copies the fields of
 * the CommentInfo given to the constructor into the request JSON. When the reply is successful,
 * parserJson posts the code set by setHandlerWhat (0 by default), with the server's errors.message
 * text in msg.obj.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;
import android.os.Message;

import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.model.CommentInfo;
import com.obvalin.wifipre.model.RequestMessage;

public class SubmitComment extends RequestMessage
{
    private static final long serialVersionUID = -5749926482629229613L;
    private CommentInfo mCommentInfo;
    private int mHandlerWhat = 0;
    public SubmitComment(CommentInfo comment, Handler handler)
    {
        super(handler,"/info/wcomm/json", 0);
        this.mCommentInfo = comment;
    }

    @Override
    public void parserJson()
    {
        // mHandler is used here without a null check, so this request needs a non-null handler.
        Message msg= mHandler.obtainMessage(mHandlerWhat);
        // The message is null when the successful reply had no errors.message.
        msg.obj = mResponseObject.message;
        msg.sendToTarget();
    }

    public void setHandlerWhat(int what) {
        this.mHandlerWhat = what;
    }

    @Override
    protected void setParameters() throws Exception
    {
        mJsonObject.put("id", mCommentInfo.id);
        mJsonObject.put("userid", mCommentInfo.userid);
        mJsonObject.put("username", mCommentInfo.publisher);
        mJsonObject.put("content", mCommentInfo.content);
        mJsonObject.put("star", mCommentInfo.star);
        mJsonObject.put("cost", mCommentInfo.cost);
        mJsonObject.put("taste", mCommentInfo.taste);
        mJsonObject.put("environment", mCommentInfo.environment);
        mJsonObject.put("service", mCommentInfo.service);
        // These static values are read when the parameters are built, so they reflect whatever the
        // fields hold at that moment.
        mJsonObject.put("appId", BaiduMapHelper.address);
        mJsonObject.put("appKey", BaiduMapHelper.district);
    }

}
