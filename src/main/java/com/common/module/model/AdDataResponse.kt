package com.common.module.model

/**
 * Body of the ads-config answer (ApiInterface.getServerAdsUsingAppKey). Nothing reads its fields
 * yet, so it declares none.
 */
class AdDataResponse
