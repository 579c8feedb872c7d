/*
 * Captures List<OauthAccount> for Gson when ProfileCallback parses bound accounts.
 */
package com.fenrirel.api;

import com.google.gson.reflect.TypeToken;
import com.fenrirel.models.OauthAccount;

import java.util.List;

class OauthListType extends TypeToken<List<OauthAccount>> {
	
	ProfileCallback parent;

	OauthListType(ProfileCallback p) {
		parent = p;
	}

}
