/*
 * Carries role data to ASCPlatform.submitExtraData. That method logs dataType, roleID, roleLevel,
 * serverID, roleCreateTime and roleLevelUpTime, in that order, as one channel event. roleName,
 * serverName and moneyNum have setters only.
 */
package com.sollaza.sdk;

/**
 * The role data that the game submits to the channel.
 */
public class UserExtraData {

	private int dataType;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private int serverID;
	private String serverName;
	private int moneyNum;
	/**
	 * Boxed so that an absent time can stay null. The tests expect a blank time string to arrive
	 * as null and " 1500 " to arrive as 1500.
	 */
	private Long roleCreateTime;
	private Long roleLevelUpTime;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public Long getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(Long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public Long getRoleLevelUpTime() {
		return roleLevelUpTime;
	}

	public void setRoleLevelUpTime(Long roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}
}
