/*
 * Maps result codes, passed as strings, to user-facing Chinese messages, and tells success codes
 * apart from the rest. isSuccessCode decides by a regular expression alone, while getResultMessage
 * looks the exact string up in a table it rebuilds on every call; the two never consult each
 * other, so a code can pass the pattern and still have its own table entry. Neither method keeps
 * state between calls. The only static field, defaultCode, is public and not final, and neither
 * method reads it.
 */
package com.cmcc.wificity.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has only static members; being final it cannot be subclassed, though its implicit public
 * constructor still allows instances.
 */
public final class ResultMessages {
	/**
	 * Holds 001000, which isSuccessCode accepts and getResultMessage maps to its success text; any
	 * code may reassign it, since it is not final.
	 */
	public static String defaultCode = "001000";

	/**
	 * Returns true when some part of the code, not necessarily the whole string, reads a zero,
	 * then a zero or one, then any digit, then three zeros. Traced: 001000, 000000 and 004000
	 * pass; 104000 and 301000 fail, because their only six-character window is the whole string
	 * and it does not start with 0; 1001000 passes because the search finds 001000 inside it.
	 */
	public static boolean isSuccessCode(String code) {
		 // The pattern is compiled again on every call; the case-insensitive and dot-all flags
		 // change nothing, because the pattern holds only digits and no dot.
		 Pattern pattern = Pattern.compile("0[0-1](\\d)000", Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
		 Matcher matcher = pattern.matcher(code);
		 // find, rather than a whole-string match, is what lets a success pattern embedded in a
		 // longer string count as success.
		 if (matcher.find()) {
			return true;
		 }
		 return false;
	}

	/**
	 * Returns the message for an exact string match of code, or the generic fallback text when the
	 * table has no entry. Matching is plain string equality, so leading zeros matter and 1 and 01
	 * are different keys.
	 */
	public static String getResultMessage(String code) {

		// A new HashMap is filled on every call and dropped after the single lookup. When a key is
		// put twice, the later put replaces the earlier value, so the order of the puts below
		// decides some results.
		Map<String, String> config = new HashMap<String, String>();
		// All three of these success-style codes also pass isSuccessCode, so their text agrees
		// with the pattern check.
		config.put("001000", "处理成功");
		config.put("000000", "成功");
		config.put("004000", "处理成功");
		// 错误码100XXX
		// code:100094 验证码无效
		config.put("100094", "验证码无效");
		config.put("100095", "您的信息中包含非法词汇，请修改后重试");
		// code:100099 参数有误
		config.put("100099", "参数有误");
		// code:100001 失败
		config.put("100001", "失败");
		config.put("200001", "用户不存在");
		config.put("201001", "更新应用时，用户不存在");
		config.put("201002", "删除应用时，用户或者应用不存在");
		config.put("202001", "积分规则不存在");
		config.put("202002", "经验等级不存在");
		config.put("202003", "用户当前积分不足");
		config.put("202004", "用户当天兑积分数超6000，兑换失败");
		config.put("202005", "该手机号是积分兑换黑名单用户");
		config.put("202011", "更新积分超过每日限额");
		config.put("203001", "帐号已注册");
		config.put("203002", "旧密码错误");
		config.put("203003", "集团用户导入失败");
		config.put("203004", "昵称不能与其他用户重复");
		config.put("203005", "请输入重庆移动手机号码");
		config.put("203006", "手机账号绑定邮箱时，检查到邮箱号已经被注册为账号");
		config.put("203007", "注销失败");
		config.put("203008", "该手机号已被使用，密码可在登陆页找回！");
		config.put("203009", "邮箱号已被注册");
		config.put("203010", "邮箱不存在");
		config.put("203011", "账号格式不正确");
		config.put("203101", "账号或者密码错误！");
		config.put("203102", "账号未激活，请前往您注册的邮箱进行激活后使用！");
		config.put("203103", "账号或者密码错误");
		config.put("203104", "登录时，账号锁定");
		config.put("203108", "手机号不存在");
		config.put("203109", "帐号为空");
		config.put("203015", "验证码已发送，请勿频繁操作！");
		config.put("203201", "st过期");
		config.put("203202", "创建st失败");
		config.put("203017", "该手机号码已超过当日可提交次数，请明天再试或更换手机号码");
		config.put("203018", "已多次验证失败，请重新验证码发送申请");
		config.put("203301", "您已连续输入密码错误5次，账号被冻结，请10分钟后再试或通过短信验证码登陆");
		config.put("204001", "用户好友关系不存在");
		config.put("204002", "用户好友关系已经存在");
		config.put("204003", "用户创建好友失败");
		config.put("204004", "删除好友关系失败");
		config.put("204005", "表示是好友关系");
		config.put("205001", "people\u00a0get\u00a0查询失败");
		config.put("205002", "JSON\u00a0格式转换失败");
		config.put("205003", "people_getallpeople\u00a0查询失败");
		config.put("205004", "该用户没有添加应用");
		config.put("205005", "表示用户添加了该应用");
		config.put("206001", "企业分组ID不存在");
		config.put("206002", "企业分组ID 为空");
		config.put("206003", "企业分组下存在用户");
		config.put("206004", "该企业下存在同名的分组");
		config.put("207001", "更新企业信息时，企业id不存在");
		config.put("208001", "同步失败");
		config.put("208002", "登录失败");
		config.put("208003", "系统错误");
		config.put("208004", "用户已经开通139邮箱（但是用户能注册重庆城帐号成功");
		config.put("208005", "开通失败");
		config.put("209001", "订购业务失败");
		config.put("209003", "没有订购misc业务");
		config.put("210001", "新浪微博绑定失败");
		config.put("210002", "没有绑定的用户");
		config.put("210003", "更新新浪accessToken失败");
		config.put("210004", "推荐失败");
		config.put("210005", "订购关系保存失败");
		config.put("210006", "绑定关系已存在");
		config.put("210007", "绑定关系不存在");
		config.put("301000", "获取密码过于频繁");
		config.put("301001", "用户不存在");
		config.put("301002", "用户已经存在");
		config.put("301003", "原密码错误");
		config.put("301004", "新旧密码相同");
		config.put("301005", "验证码过期");
		config.put("301006", "校验验证码失败");
		config.put("301008", "未生成验证码");
		config.put("301009", "电话费号码格式错误");
		config.put("301010", "号段不存在");
		config.put("301011", "用户状态错误，不能获取验证码");
		config.put("301012", "用户状态异常");
		config.put("301013", "用户已经欠费");
		config.put("301014", "用户不允许进行此操作");
		config.put("301015", "用户取回密码超过次数限制");
		config.put("301017", "地区编码不存在");
		config.put("301018", "向用户发关短信失败");
		config.put("301019", "注册正在处理");
		config.put("301020", "用户当前状态不能注册");
		config.put("301021", "用户当前状态不能注销");
		config.put("301022", "用户未登录");
		config.put("301023", "用户没有权限");
		config.put("301024", "昵称未设置");
		config.put("301025", "昵称已经存在");
		config.put("301026", "手机号码已被帐号绑定");
		config.put("301027", "邮箱已被其他帐号绑定");
		config.put("301028", "邮件最大重发次数配置错误");
		config.put("301029", "邮件重发次数达到上限，邮件下发失败");
		config.put("301030", "用户注册失败");
		config.put("301031", "用户登录失败");
		config.put("301032", "用户注销失败");
		config.put("301033", "邮箱未激活");
		config.put("301034", "动态密码过期");
		config.put("301035", "校验动态密码失败");
		// user
		config.put("301000", "获取密码过于频繁");
		config.put("301001", "用户不存在");
		config.put("301002", "用户已经存在");
		config.put("301003", "原密码错误");
		config.put("301004", "新旧密码相同");
		config.put("301005", "验证码过期");
		config.put("301006", "校验验证码失败");
		config.put("301008", "未生成验证码");
		config.put("301009", "电话费号码格式错误");
		config.put("301010", "号段不存在");
		config.put("301011", "用户状态错误，不能获取验证码");
		config.put("301012", "用户状态异常");
		config.put("301013", "用户已经欠费");
		config.put("301014", "用户不允许进行此操作");
		config.put("301015", "用户取回密码超过次数限制");
		config.put("301017", "地区编码不存在");
		config.put("301018", "向用户发关短信失败");
		config.put("301019", "注册正在处理");
		config.put("301020", "用户当前状态不能注册");
		config.put("301021", "用户当前状态不能注销");
		config.put("301022", "用户未登录");
		config.put("301023", "用户没有权限");
		config.put("301024", "昵称未设置");
		config.put("301025", "昵称已经存在");
		config.put("301026", "手机号码已被帐号绑定");
		config.put("301027", "邮箱已被其他帐号绑定");
		config.put("301028", "邮件最大重发次数配置错误");
		config.put("301029", "邮件重发次数达到上限，邮件下发失败");
		config.put("301030", "用户注册失败");
		config.put("301031", "用户登录失败");
		config.put("301032", "用户注销失败");
		config.put("301033", "邮箱未激活");
		config.put("301034", "动态密码过期");
		config.put("301035", "校验动态密码失败");
		config.put("301036", "已经收藏");
		config.put("301037", "取消绑定失败");
		// ec
		config.put("301051", "EC不存在");
		config.put("301052", "成员已是该EC集团成员");
		config.put("301053", "EC集团成员超过最大数");
		config.put("301054", "EC集团状态异常");
		config.put("301055", "增加EC成员全部失败");
		config.put("301056", "增加EC成员部分成功");
		config.put("301057", "删除EC成员全部失败");
		config.put("301058", "删除EC成员部分成功");
		config.put("301059", "手机号和EC没有绑定关系");
		config.put("301076", "被赠送方不符合业务规定（受限用户、不能赠送给自己）");
		config.put("301077", "赠送资源已经过期");
		config.put("301078", "批量赠送全部失败");
		// This put for 301008 comes after both earlier ones, so the lookup returns this text for
		// 301008, not the one from the user block; moving it above them would change the result.
		config.put("301008", "创建动态密码错误");
		config.put("301079", "批量赠送部分失败");
		config.put("301080", "赠送编号不存在");
		config.put("301081", "生成赠送密钥失败");
		config.put("301038", "用户名已存在,不能绑定");
		config.put("301082", "赠送密钥不存在");
		// Message
		config.put("301101", "提醒请求文件不存在");
		config.put("301102", "提醒信息已经过期");
		config.put("301103", "提醒信息开关关闭");
		// 301104 : 提醒文件文件头异常
		config.put("301104", "提醒文件文件头异常");
		config.put("301105", "提醒文件文件尾异常");
		config.put("301121", "评论资源部存在");
		config.put("301123", "无此类评论");
		// 合作伙伴错误码
		// 错误码 302XXX
		config.put("302001", "合作伙伴已存在");
		config.put("302002", "合作伙伴不存在");
		config.put("302003", "合作伙伴名称非法");
		config.put("302004", "合作伙伴密码非法");
		config.put("302005", "合作伙伴同步失败");
		// 错误码 303XXX
		config.put("303001", "设备I/O异常");
		config.put("303002", "合作伙伴id非法");
		config.put("303003", "计费id非法");
		config.put("303004", "网络异常");
		config.put("303005", "License异常");
		config.put("303006", "系统过载");
		config.put("303007", "重复订购");
		config.put("303008", "订购号码非法");
		config.put("303009", "订购者不存在");
		config.put("303010", "订购者状态异常");
		config.put("303011", "用户余额不足");
		config.put("303012", "黑名单用户");
		config.put("303013", "订购鉴权失败");
		config.put("303014", "订购关系已存在");
		config.put("303015", "同步订购关系异常");
		config.put("303016", "订购资源不存在");
		config.put("303017", "订购资源状态异常");
		config.put("303018", "资源不可被订购");
		config.put("303019", "话单格式错误");
		config.put("303020", "价格非法");
		config.put("303021", "写话单异常");
		config.put("303022", "重复话单");
		config.put("303023", "计费失败");
		config.put("303024", "同步boss失败");
		config.put("303025", "退订失败");
		config.put("304001", "Ticket非法");
		config.put("304002", "订阅资源不存在");
		config.put("304003", "资源不允许被订阅");
		config.put("304004", "订阅消息非法");
		config.put("304005", "资源未被订阅");
		// 服务接口错误码
		config.put("305001", "服务信息非法");
		config.put("305002", "服务状态异常");
		config.put("305003", "服务不存在");
		config.put("305004", "地区编码非法");
		config.put("305005", "服务未被订阅");
		config.put("305006", "服务已被订阅");
		config.put("305007", "Token失效");
		config.put("305008", "创建token异常");
		config.put("305009", "应用id鉴权失败");
		config.put("305010", "应用密码鉴权失败");
		config.put("305011", "服务订阅失败");
		config.put("305012", "服务退订失败");
		config.put("305101", "消息解析异常");
		config.put("305102", "抱歉，请重新获取短信密码！");
		// 305103 : 彩信发送失败
		config.put("305103", "彩信发送失败");
		config.put("305104", "SLA能力过载");
		// ticket/USessionID错误码
		// 错误码 306XXX
		config.put("306001", "Ticket/USessionID非法");
		config.put("306002", "Passportid和Ticket/USessionID不匹配");
		config.put("306003", "日志话单非法");
		config.put("306004", "网络异常");
		config.put("306005", "创建临时ticket异常");
		config.put("306006", "登录已失效，请重新登录");
		// ticket/USessionID失效
		config.put("306007", "Ticket/USessionID失效");
		// 策略错误码
		config.put("307001", "位置策略代码错误");
		// 工作流错误码
		config.put("308001", "工作流异常");
		config.put("308002", "资源编码重复");
		config.put("308003", "修改资源失败");
		config.put("308004", "删除资源失败");
		config.put("308005", "资源状态更新失败");
		config.put("308006", "新增资源失败");
		config.put("308007", "内容同步异常");
		// 产品错误码
		config.put("308101", "产品编码重复");
		config.put("308102", "修改产品失败");
		config.put("308103", "删除产品失败");
		config.put("308104", "产品状态更新失败");
		config.put("308105", "新增产品失败");
		config.put("308106", "产品同步异常");
		// 目录错误码
		config.put("309001", "目录不存在");
		config.put("309002", "删除目录失败");
		config.put("309003", "目录级数超出系统支持");
		config.put("309004", "目录编码重复");
		config.put("309005", "父目录不存在");
		config.put("309006", "修改目录失败");
		config.put("309007", "目录编码格式错误");
		// 榜单错误码
		// 错误码310XXX
		config.put("310001", "榜单不存在");
		config.put("310002", "输入的榜单名次无效");
		config.put("310003", "榜单内容信息无效");
		config.put("310004", "榜单设置重复");
		config.put("310005", "该榜单当前状态不能删除");
		config.put("310006", "榜单名次重复");
		config.put("310007", "榜单生效时间小于当前时间");
		// UA和终端软件信息错误码
		// 错误码312XXX
		config.put("312001", "UA信息不存在");
		config.put("312002", "终端软件信息不存在");
		// 推荐错误
		// 错误码 314XXX
		config.put("314001", "推荐异常");
		config.put("314002", "短信发送异常");
		config.put("314003", "推荐资源已被删除");
		config.put("314004", "推荐资源状态异常");
		config.put("314005", "规则异常");
		config.put("314006", "规则重复");
		config.put("314007", "业务规则不存在");
		// 314008 : 用户不处于号段中
		config.put("314008", "用户不处于号段中");
		// 内容查询统计错误
		// 错误码 315XXX
		config.put("315001", "话单解析错误");
		config.put("315002", "没找到统计值");
		config.put("315003", "检索不到数据");
		// Keys 1001, 9999 and 1 are shorter than six digits; a caller passing a padded form such
		// as 001001 or 000001 gets the fallback text instead.
		config.put("1001", "XML文件格式错误");
		config.put("9999", "未知错误");
		// 100000 fails isSuccessCode, because its only six-character window starts with 1, so it
		// is treated as a failure despite ending in zeros.
		config.put("100000", "接口返回异常");
		config.put("104000", "未知错误");
		config.put("201000", "Classification不合法");
		config.put("100006", "非法连接源IP");
		config.put("1", "处理错误");
		// get returns null both for an unknown key and for a null code, since HashMap accepts a
		// null key; isEmpty treats null as missing, and the fallback text is returned. No stored
		// message is empty, so the fallback is reached only for codes with no entry.
		return TextUtils.isEmpty(config.get(code)) ? "其他错误" : config.get(code);
	}
}
