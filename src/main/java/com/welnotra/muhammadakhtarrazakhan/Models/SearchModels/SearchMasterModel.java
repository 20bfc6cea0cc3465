/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.welnotra.muhammadakhtarrazakhan.Models.SearchModels;

public class SearchMasterModel {

}
