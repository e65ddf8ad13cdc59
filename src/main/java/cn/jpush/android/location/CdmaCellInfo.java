package cn.jpush.android.location;

import cn.jpush.android.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 CDMA 基站信息。
 */
public class CdmaCellInfo {
	private static final String format;
	private int cellId;
	private int mcc; // 移动国家码
	
	private int systemId; // 系统 ID
	private int networkId; // 网路编号
	private String type;
	
	private double latitude; // 纬度
	private double longitude; // 经度
	
	static {
		// The format string is decoded by XOR with a repeating sequence of five keys.
		char[] chars = "".toCharArray();
		int len = chars.length;
		int index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 53;
				break;
			case 1:
				c ^= 8;
				break;
			case 2:
				c ^= 84;
				break;
			case 3:
				c ^= 50;
				break;
			default:
				c ^= 122;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);

		format = new String(chars).intern();
	}

	public final int getCellId() {
		return cellId;
	}

	public final void setCellId(int cellId) {
		this.cellId = cellId;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final JSONArray toJsonArray() {
		JSONArray jsonArray = new JSONArray();
		try {
			JSONObject cellItem = new JSONObject(toString());
			jsonArray.put(cellItem);
		} catch (JSONException e) {
			CdmaCellInfo.class.getSimpleName();
			e.getMessage();
			Logger.error();
			return null;
		}
		return jsonArray;
	}

	public final void setMcc(int mcc) {
		this.mcc = mcc;
	}

	public final void setSystemId(int systemId) {
		this.systemId = systemId;
	}

	public final void setNetworkId(int networkId) {
		this.networkId = networkId;
	}

	@Override
	public String toString() {
		String json = "";
		try {
			json = String.format(format, cellId, mcc, networkId, systemId, type, latitude,
					longitude);
		} catch (Exception e) {
		}
		return json;
	}
}
