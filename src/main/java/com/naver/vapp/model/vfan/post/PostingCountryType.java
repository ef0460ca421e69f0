package com.naver.vapp.model.vfan.post;

/**
 * Order matters if values are ever stored or compared by ordinal.
 */
public enum PostingCountryType {
	PUBLIC,
	INCLUDED,
	EXCLUDED;
}
