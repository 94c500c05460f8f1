package com.ximalaya.ting.android.loginservice;

import java.io.Serializable;

public class XmLoginInfo implements Serializable {
    /**
     * The same serialVersionUID is declared in this class, NormalLoginInfo and AuthInfo. Changing
     * it makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 7316926330144414404L;

    public AuthInfo     authInfo;

    public NormalLoginInfo    normalLoginInfo;

	public static class NormalLoginInfo implements Serializable {
	    public static final long serialVersionUID = 7316926330144414404L;
	    public String name;
	    /**
	     * pass is a plain public field, so it is written out with everything else when this object
	     * is serialized.
	     */
	    public String pass;

        public String getName() {
            return name;
        }

        public String getPass() {
            return pass;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public NormalLoginInfo() {
            super();
        }

        public NormalLoginInfo(String name, String pass) {
            super();
            this.name = name;
            this.pass = pass;
        }
	}
	
	/**
	 * Adds no state and declares no serialVersionUID of its own, so the JVM computes one from the
	 * class shape. Changing this class's members can break reading older serialized data.
	 */
	public static class InputLoginInfo extends NormalLoginInfo {
	    public InputLoginInfo() {
            super();
        }
	    
	    /**
	     * Setting the fields through the setters has the same effect as assigning them directly,
	     * because the setters are not overridden here.
	     */
	    public InputLoginInfo(String name, String pass) {
            super();
            this.setName(name);
            this.setPass(pass);
        }
	}
    
	/**
	 * Every field except ret and thirdPartId is a String, including expires_in and remind_in, so
	 * any numeric parsing is left to the caller. ret and thirdPartId read as 0 until they are set.
	 */
	public static class AuthInfo implements Serializable {
	    
		public static final long serialVersionUID = 7316926330144414404L;
		public String 	access_token;
		public String 	uid;
		public String 	openid;
		public String 	refreshToken;
		public String 	token_type;
		public String 	expires_in;
		public String 	remind_in;
		public String 	msg;
		public String 	displayName;
		public String 	photoUrl;
		public String 	macKey;
		public String 	deviceId;
		public String backCode;
		public String errorMsg;
		/**
		 * 0 is also the unset value, so a 0 here cannot be told apart from a field that was never
		 * filled.
		 */
		public int ret;
		public int thirdPartId;
		/**
		 * @return the access_token
		 */
		public String getAccess_token() {
			return access_token;
		}
		/**
		 * @return the uid
		 */
		public String getUid() {
			return uid;
		}
		/**
		 * @return the remind_in
		 */
		public String getRemind_in() {
			return remind_in;
		}
		/**
		 * @param access_token the access_token to set
		 */
		public void setAccess_token(String access_token) {
			this.access_token = access_token;
		}
		/**
		 * @param uid the uid to set
		 */
		public void setUid(String uid) {
			this.uid = uid;
		}
		/**
		 * @param remind_in the remind_in to set
		 */
		public void setRemind_in(String remind_in) {
			this.remind_in = remind_in;
		}
		/**
		 * @return the openid
		 */
		public String getOpenid() {
			return openid;
		}
		/**
		 * @param openid the openid to set
		 */
		public void setOpenid(String openid) {
			this.openid = openid;
		}
		/**
		 * @return the expires_in
		 */
		public String getExpires_in() {
			return expires_in;
		}
		/**
		 * @param expires_in the expires_in to set
		 */
		public void setExpires_in(String expires_in) {
			this.expires_in = expires_in;
		}
		/**
		 * @return the macKey
		 */
		public String getMacKey() {
			return macKey;
		}
		/**
		 * @param macKey the macKey to set
		 */
		public void setMacKey(String macKey) {
			this.macKey = macKey;
		}
		/**
		 * @return the token_type
		 */
		public String getToken_type() {
			return token_type;
		}
		/**
		 * @param token_type the token_type to set
		 */
		public void setToken_type(String token_type) {
			this.token_type = token_type;
		}
		/**
		 * @return the refreshToken
		 */
		public String getRefreshToken() {
			return refreshToken;
		}
		/**
		 * @param refreshToken the refreshToken to set
		 */
		public void setRefreshToken(String refreshToken) {
			this.refreshToken = refreshToken;
		}
		/**
		 * @return the msg
		 */
		public String getMsg() {
			return msg;
		}
		/**
		 * @param msg the msg to set
		 */
		public void setMsg(String msg) {
			this.msg = msg;
		}
		/**
		 * @return the displayName
		 */
		public String getDisplayName() {
			return displayName;
		}
		/**
		 * @param displayName the displayName to set
		 */
		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}
		/**
		 * @return the photoUrl
		 */
		public String getPhotoUrl() {
			return photoUrl;
		}
		/**
		 * @param photoUrl the photoUrl to set
		 */
		public void setPhotoUrl(String photoUrl) {
			this.photoUrl = photoUrl;
		}
		/**
		 * @return the deviceId
		 */
		public String getDeviceId() {
			return deviceId;
		}
		/**
		 * @param deviceId the deviceId to set
		 */
		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}
		/**
		 * @return the backCode
		 */
		public String getBackCode() {
			return backCode;
		}
		/**
		 * @param backCode the backCode to set
		 */
		public void setBackCode(String backCode) {
			this.backCode = backCode;
		}
		/**
		 * @return the errorMsg
		 */
		public String getErrorMsg() {
			return errorMsg;
		}
		/**
		 * @param errorMsg the errorMsg to set
		 */
		public void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}
		/**
		 * @return the ret
		 */
		public int getRet() {
			return ret;
		}
		/**
		 * @param ret the ret to set
		 */
		public void setRet(int ret) {
			this.ret = ret;
		}
		/**
		 * @return the thirdPartId
		 */
		public int getThirdPartId() {
			return thirdPartId;
		}
		/**
		 * @param thirdPartId the thirdPartId to set
		 */
		public void setThirdPartId(int thirdPartId) {
			this.thirdPartId = thirdPartId;
		}
		
	}
}
