package cn.jpush.android.location;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.jpush.android.util.AndroidUtil;
import cn.jpush.android.util.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基站信息收集器，能够对当前基站的信息进行采集。
 */
public final class CellInfoCollector {
	private static final String[] strings;
	private String lastJson; // 单元 JSON 数据
	int signalStrength = 0;
	private int cellId = 0; // CDMA 基站编号
	private int cid = 0; // 基站 ID
	private boolean isCdma = false;
	private boolean isGsm = false;
	private int lac = 0; // 基站区域码
	private double latitude = 0; // 纬度
	private double longitude = 0; // 经度
	private int mcc = 0; // 移动国家码
	private int mnc = 0; // 移动网络码

	private int networkId = 0; // 网络 ID
	private int systemId = 0; // 系统 ID
	private String networkType = ""; // 网络类型
	private String deviceInfo = "";
	private String operatorName = ""; // 运营商
	private ArrayList<CdmaCellInfo> cellList = new ArrayList<CdmaCellInfo>(); // 基站列表

	private Context context = null;

	private PhoneStateListener phoneStateListener; // 电话监听器
	private TelephonyManager telephonyManager;

	static {
		String[] strs = new String[26];

		// Each string is decoded by XOR with a repeating sequence of five keys.
		// s0
		char[] chars = "".toCharArray();
		int len = chars.length;
		int index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);

		strs[0] = new String(chars).intern();

		// s1
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[1] = new String(chars).intern();

		// s2
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[2] = new String(chars).intern();

		// s3
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[3] = new String(chars).intern();
		// s4
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[4] = new String(chars).intern();
		// s5
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[5] = new String(chars).intern();
		// s6
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[6] = new String(chars).intern();
		// s7
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[7] = new String(chars).intern();
		// s8
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[8] = new String(chars).intern();
		// s9
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[9] = new String(chars).intern();
		// s10
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[10] = new String(chars).intern();
		// s11
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[11] = new String(chars).intern();
		// s12
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[12] = new String(chars).intern();
		// s13
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[13] = new String(chars).intern();
		// s14
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[14] = new String(chars).intern();
		// s15
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[15] = new String(chars).intern();
		// s16
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[16] = new String(chars).intern();
		// s17
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[17] = new String(chars).intern();
		// s18
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[18] = new String(chars).intern();
		// s19
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[19] = new String(chars).intern();
		// s20
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[20] = new String(chars).intern();
		// s21
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[21] = new String(chars).intern();
		// s22
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[22] = new String(chars).intern();
		// s23
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[23] = new String(chars).intern();
		// s24
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[24] = new String(chars).intern();
		// s25
		chars = "".toCharArray();
		len = chars.length;
		index = 0;
		do {
			char c = chars[index];
			switch (index % 5) {
			case 0:
				c ^= 34;
				break;
			case 1:
				c ^= 72;
				break;
			case 2:
				c ^= 76;
				break;
			case 3:
				c ^= 21;
				break;
			default:
				c ^= 10;
				break;
			}
			chars[index] = c;
			index++;
		} while (index < len);
		strs[25] = new String(chars).intern();

		strings = strs;
	}

	public CellInfoCollector(Context context) {
		this.context = context;
		if (AndroidUtil.hasPermission(context, strings[1])) {
			try {
				phoneStateListener = new CellStateListener(this);
				telephonyManager = (TelephonyManager) context
						.getSystemService(strings[2]);
				telephonyManager.listen(phoneStateListener,
						PhoneStateListener.LISTEN_CELL_LOCATION
						| PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
			} catch (Exception e) {
				Logger.severe();
			}
		}
	}

	private String getCellInfoString() {
		if (context != null && !AndroidUtil.hasPermission(context, strings[1])) {
			return null;
		} else {
			try {
				CellLocation cellLocation = telephonyManager.getCellLocation();
				String operatorStr = telephonyManager.getNetworkOperator();
				int operatorLen = operatorStr.length();
				if (operatorLen == 5) {
					mcc = Integer.parseInt(operatorStr.substring(0, 3));
					mnc = Integer.parseInt(operatorStr.substring(3, operatorLen));
				}
				int phoneType = telephonyManager.getPhoneType();
				if (phoneType == TelephonyManager.PHONE_TYPE_CDMA
						&& cellLocation instanceof CdmaCellLocation 
						&& cellLocation != null) {
					CdmaCellLocation cdmaLocation = (CdmaCellLocation) cellLocation;
					latitude = (cdmaLocation.getBaseStationLatitude() / 14400.0D);
					longitude = (cdmaLocation.getBaseStationLongitude() / 14400.0D);
					systemId = cdmaLocation.getSystemId();
					cellId = cdmaLocation.getBaseStationId();
					networkId = cdmaLocation.getNetworkId();

					new StringBuilder().append(systemId);
					Logger.info();
					new StringBuilder().append(cellId);
					Logger.info();
					new StringBuilder().append(networkId);
					Logger.info();

					CdmaCellInfo cellInfo = new CdmaCellInfo();
					cellInfo.setCellId(cellId);
					cellInfo.setNetworkId(networkId);
					cellInfo.setSystemId(systemId);
					cellInfo.setMcc(Integer.parseInt(operatorStr.substring(0, 3)));
					cellInfo.setType(strings[0]);
					cellList.add(cellInfo);

					new StringBuilder().append(cellInfo.getCellId());
					Logger.debug();

					lastJson = cellInfo.toString();
					return lastJson;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	public final int getCellId() {
		return this.cellId;
	}

	public final JSONArray getCellJsonArray() {
		if (context != null && !AndroidUtil.hasPermission(context, strings[1])) {
			return null;
		} else {
			try {
				CellLocation cellLocation = telephonyManager
						.getCellLocation();
				String operatorStr = telephonyManager.getNetworkOperator();
				int operatorLen = operatorStr.length();
				if (operatorLen == 5) {
					mcc = Integer.parseInt(operatorStr.substring(0, 3));
					mnc = Integer.parseInt(operatorStr.substring(3, operatorLen));
				}
				int phoneType = telephonyManager.getPhoneType();
				if (phoneType == TelephonyManager.PHONE_TYPE_CDMA
						&& cellLocation instanceof CdmaCellLocation
						&& cellLocation != null) {
					CdmaCellLocation cdmaLocation = (CdmaCellLocation) cellLocation;
					latitude = (cdmaLocation.getBaseStationLatitude() / 14400.0D);
					longitude = (cdmaLocation.getBaseStationLongitude() / 14400.0D);
					systemId = cdmaLocation.getSystemId();
					cellId = cdmaLocation.getBaseStationId();
					networkId = cdmaLocation.getNetworkId();

					new StringBuilder().append(systemId);
					Logger.info();
					new StringBuilder().append(cellId);
					Logger.info();
					new StringBuilder().append(networkId);
					Logger.info();

					CdmaCellInfo cellInfo = new CdmaCellInfo();
					cellInfo.setCellId(cellId);
					cellInfo.setNetworkId(networkId);
					cellInfo.setSystemId(systemId);
					cellInfo.setMcc(Integer.parseInt(operatorStr.substring(0, 3)));
					cellInfo.setType(strings[0]);
					cellList.add(cellInfo);
					return cellInfo.toJsonArray();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	public final JSONArray collectCellInfo() {
		CellLocation cellLocation = null;
		try {
			cellLocation = telephonyManager.getCellLocation();
		} catch (Exception e) {
			Logger.trace();
			cellLocation = null;
		}
		if (cellLocation == null) {
			Logger.warnTagged(strings[8], strings[22]);
			return null;
		} else {
			isGsm = false;
			isCdma = false;
			cid = 0;
			lac = 0;
			mcc = 0;
			mnc = 0;
			networkType = "";
			deviceInfo = "";
			operatorName = "";
			if (context != null && !AndroidUtil.hasPermission(context, strings[1])) {
				Logger.warn();
			} else {
				try {
					cellLocation = telephonyManager.getCellLocation();
				} catch (Exception e) {
					Logger.trace();
					cellLocation = null;
				}
				if (cellLocation != null) {
					operatorName = telephonyManager.getNetworkOperatorName();
					networkType = AndroidUtil.getNetworkTypeName(telephonyManager.getNetworkType());
					deviceInfo = AndroidUtil.getDeviceInfo(context);

					new StringBuilder(strings[13]).append(networkType)
							.append(strings[17]).append(operatorName)
							.append(strings[12]).append(deviceInfo);
					Logger.verbose();

					int phoneType = 0;
					try {
						phoneType = telephonyManager.getPhoneType();
						if (cellLocation instanceof GsmCellLocation) {
							isGsm = true;
							GsmCellLocation gsmLocation = (GsmCellLocation) cellLocation;
							cid = gsmLocation.getCid();
							lac = gsmLocation.getLac();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						String operatorString = telephonyManager.getNetworkOperator();
						int operatorLen = operatorString.length();
						if (operatorLen > 3) {
							mcc = Integer.parseInt(operatorString.substring(0, 3));
							mnc = Integer.parseInt(operatorString.substring(3, operatorLen));
						}
						if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
							Class<? extends CellLocation> locationClass = null; 
							Method baseStationLatitudeMethod = null;
							Method baseStationLongitudeMethod = null; 
							Method cellIdMethod = null;
							Method systemIdMethod = null;
							Method networkIdMethod = null;
							if (cellLocation instanceof CdmaCellLocation) {
								CdmaCellLocation cdmaLocation = (CdmaCellLocation) cellLocation;
								latitude = (cdmaLocation.getBaseStationLatitude() / 14400.0D);
								longitude = (cdmaLocation.getBaseStationLongitude() / 14400.0D);
								systemId = cdmaLocation.getSystemId();
								cellId = cdmaLocation.getBaseStationId();
								networkId = cdmaLocation.getNetworkId();
								new StringBuilder(strings[14])
										.append(systemId)
										.append(strings[5])
										.append(cellId)
										.append(strings[23])
										.append(networkId);
								
								Logger.info();
								CdmaCellInfo cellInfo = new CdmaCellInfo();
								cellInfo.setCellId(cellId);
								cellInfo.setNetworkId(networkId);
								cellInfo.setSystemId(systemId);
								if (operatorString != null && operatorString.length() >= 3) {
									cellInfo.setMcc(Integer.parseInt(operatorString.substring(0, 3)));
								}
								cellInfo.setType(strings[0]);
								cellList.add(cellInfo);
								new StringBuilder(strings[21])
										.append(cellInfo.getCellId());

								Logger.debug();
								lastJson = cellInfo.toString();
								isCdma = true;
							} else {
								locationClass = cellLocation.getClass();
								cellIdMethod = locationClass.getMethod(strings[25]);
								systemIdMethod = locationClass.getMethod(strings[11]);
								networkIdMethod = locationClass.getMethod(strings[18]);
								cellId = ((Integer) cellIdMethod.invoke(cellLocation));
								systemId = ((Integer) systemIdMethod.invoke(cellLocation));
								networkId = ((Integer) networkIdMethod.invoke(cellLocation));
								baseStationLatitudeMethod = locationClass.getMethod(strings[3]);
								baseStationLongitudeMethod = locationClass.getMethod(strings[15]);
								latitude = ((Integer) baseStationLatitudeMethod.invoke(cellLocation) / 14400.0D);
								longitude = ((Integer) baseStationLongitudeMethod.invoke(cellLocation) / 14400.0D);
								isCdma = true;
							}
						}
					} catch (Exception e) {
						Logger.trace();
					}
				} else {
					Logger.verbose();
				}
			}
			
			JSONArray baseStationInfo = new JSONArray();
			JSONObject cell = null;
			int[] cellIds = null;
			
			cellIds = getNeighborCellIds();
			long localLac = lac;
			int localMcc = mcc;
			int localMnc = mnc;
			if (cellIds.length < 2) {
				cellIds = new int[] {
						this.cid, -60 };
			}
			for (int cellIdIndex = 0; cellIdIndex < cellIds.length && cellIdIndex <= 4; cellIdIndex += 2) {
				int asu = cellIds[cellIdIndex + 1];
				int rssi = 0;
				if ((asu >= 0) && (asu <= 31)) {
					rssi = asu * 2 - 113;
				}
				try {
					cell = new JSONObject();
					cell.put(strings[7],  cellIds[cellIdIndex]);
					cell.put(strings[16], localLac);
					cell.put(strings[24], localMcc);
					cell.put(strings[4],  localMnc);
					cell.put(strings[6],  rssi);
					cell.put(strings[20], 0);
					cell.put(strings[10], networkType);
					cell.put(strings[9],  deviceInfo);
					cell.put(strings[19], operatorName);
					baseStationInfo.put(cell);
				} catch (Exception e) {
					e.getMessage();
					Logger.error();
				}
			}
			if (isCdma) {
				try {
					JSONObject cdmaCellInfo = new JSONObject(getCellInfoString());
					JSONArray cdmaCellArray = new JSONArray();
					cdmaCellArray.put(cdmaCellInfo);
					return cdmaCellArray;
				} catch (JSONException e) {
				} catch (NullPointerException e) {
				}
			}
			return baseStationInfo;
		}
	}

	public final int[] getNeighborCellIds() {
		if (cid != 0) {
			List<NeighboringCellInfo> neighborList = telephonyManager.getNeighboringCellInfo();
			if (neighborList == null || neighborList.size() == 0) {
				return new int[] { cid };
			} else {
				// Room for the current cell and every neighbour, each stored as a
				// (cid, rssi) pair: 2 + (size * 2) entries.
				int cellIdIndex = 2 + (neighborList.size() * 2);
				int cellIds[] = new int[cellIdIndex];
				cellIdIndex = 0;
				cellIds[cellIdIndex++] = cid;
				cellIds[cellIdIndex++] = signalStrength;
				Iterator<NeighboringCellInfo> iterator = neighborList.iterator();
				while (iterator.hasNext()) {
					NeighboringCellInfo recordInfo = iterator.next();
					int neighborCellId = recordInfo.getCid();
					if (neighborCellId > 0 && neighborCellId != 65535) {
						cellIds[cellIdIndex++] = neighborCellId;
						cellIds[cellIdIndex++] = recordInfo.getRssi();
					}
				}
	
				int trimmed[] = new int[cellIdIndex];
				System.arraycopy(cellIds, 0, trimmed, 0, cellIdIndex);
	
				return trimmed;
			}
		}

		return new int[0];
	}

	public final boolean isCdma() {
		return isCdma;
	}

	public final boolean isGsm() {
		return isGsm;
	}

	public final float getInvalidValue() {
		if (!isCdma) {
			if (isGsm) {
				getNeighborCellIds();
			}

			return 1.0653532E09F;
		} else {
			return 1.0653532E09F;
		}
	}
}
