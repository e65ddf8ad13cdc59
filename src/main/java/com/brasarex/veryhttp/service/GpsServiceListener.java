/*
 * Receives Baidu location fixes, formats longitude, latitude and time into multi-line text and
 * posts it as a TimeEvent on EventBus for whatever subscribers are registered. A map of the same
 * values is also built and its time entry logged.
 */
package com.brasarex.veryhttp.service;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.brasarex.veryhttp.mvc.module.eventbus.TimeEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GpsServiceListener implements BDLocationListener {
	private Context context;

	public GpsServiceListener() {

	}

	public GpsServiceListener(Context context) {
		this.context = context;
	}

	/**
	 * 通过 EventBus 发送位置信息
	 */
	private void sendToActivity(String text) {
		// A plain post, not sticky, so subscribers that register after the fix do not receive it.
		EventBus.getDefault().post(new TimeEvent(text));
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		Log.i("Listener", "********BDGpsServiceListener onReceiveLocation*******");
		// A null fix produces neither an event nor a log of the values.
		if (null != location) {
			StringBuffer sb = new StringBuffer();
			/****
			 * 格式化显示地理位置
			 */
			sb.append("经度=").append(location.getLongitude());
			sb.append("\n纬度=").append(location.getLatitude());
			sb.append("\n时间=").append(location.getTime());
			sendToActivity(sb.toString());
			try{
				Map<String,String> maps = new HashMap<String,String>();
				maps.put("longi", location.getLongitude()+"");
				maps.put("lati", location.getLatitude()+"");
				maps.put("time", location.getTime());
				Log.e("lwx",maps.get("time").toString());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

}
