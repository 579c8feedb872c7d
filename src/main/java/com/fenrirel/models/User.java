package com.fenrirel.models;

/**
 * ClassName: User Description: 用户信息
 * 
 * 
 */
public class User implements IBaseModel {

	/**
	 * Stored boxed but returned as int. getUid throws NullPointerException while uid is still
	 * null.
	 */
	private Integer uid;
	/**
	 * money and balance are both documented as the balance. They are separate fields, and neither
	 * setter updates the other.
	 */
	private String money;
	private String nick; // 昵称
	private String phone;
	private String balance;

	private Pic picsrc;

	/**
	 * 获取用户id
	 * 
	 * @return
	 */
	public int getUid() {
		return uid;
	}

	/**
	 * 获取用户余额
	 * 
	 * @return
	 */
	public String getMoney() {
		return money;
	}

	/**
	 * 获取用户昵称
	 * 
	 * @return
	 */
	public String getNick() {
		return nick;
	}

	/**
	 * 获取用户手机号
	 * 
	 * @return
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * 获取用户余额
	 * 
	 * @return
	 */
	public String getBalance() {
		return balance;
	}

	/**
	 * 获取用户头像
	 * 
	 * @return
	 */
	public Pic getPicsrc() {
		return picsrc;
	}

	/**
	 * 设置用户id
	 * 
	 * @param uid
	 */
	public void setUid(int uid) {
		// With these two overloads, setUid(5) picks the int version and setUid(null) the Integer
		// one. Both store the same field.
		this.uid = uid;
	}

	/**
	 * 设置用户id
	 * 
	 * @param uid
	 */
	public void setUid(Integer uid) {
		this.uid = uid;
	}

	/**
	 * 设置用户余额
	 * 
	 * @param money
	 */
	public void setMoney(String money) {
		this.money = money;
	}

	/**
	 * 设置用户昵称
	 * 
	 * @param nick
	 */
	public void setNick(String nick) {
		this.nick = nick;
	}

	/**
	 * 设置用户手机号
	 * 
	 * @param phone
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * 设置用户余额
	 * 
	 * @param balance
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * 设置用户头像
	 * 
	 * @param picsrc
	 */
	public void setPicsrc(Pic picsrc) {
		this.picsrc = picsrc;
	}

	@Override
	public void parse(String json) {
	}
}
