/*
 * Creates and removes the local SQLite schema through static methods. createSchema runs
 * createTables, then createIndexes, giving 17 tables with one composite index each. dropTables
 * removes those 17 tables plus 23 more names with drop-if-exists, so it works on a database
 * holding any subset of them. Every table keys rows by a text id and shares columns such as
 * is_deleted, version, is_pushed and enterprise.
 */
package com.lantalor.metalsrecycling.api.f;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSchema {

    /**
     * A private constructor keeps this static-only class from being instantiated.
     */
    private DatabaseSchema() {

    }

    /**
     * Tables must exist before createIndexes runs, because every index names one of them. No
     * statement uses if not exists, so running this on a database that already has any of these
     * tables or indexes makes execSQL throw an SQLException. Statements that ran before the
     * failure stay applied unless the caller wraps the call in a transaction.
     */
    public static void createSchema(SQLiteDatabase db) {
        createTables(db);
        createIndexes(db);
    }

    /**
     * Each text primary key gets an automatic unique index in SQLite, so inserting an existing id
     * fails unless the insert uses a conflict clause such as replace. No foreign keys or check
     * constraints are declared, so values in columns like goods or customer are stored without
     * being checked against other tables.
     */
    private static void createTables(SQLiteDatabase db) {
        // idtype is integer here but text in biz_inout_dtl and base_goods_barcode, so values 2 and
        // 10 sort as 2, 10 in this table but as '10', '2' in those tables.
        db.execSQL("create table `biz_goods_tag` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `shop` text, `sort` integer, `idtype` integer, `parent_id` text, `tag_name` text )");
        // Quantities and prices are real columns stored as 8-byte floats, so adding 0.1 ten times
        // yields 0.9999999999999999 rather than exactly 1.0.
        db.execSQL("create table `biz_inout_dtl` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `shop` text, `goods` text, `dimensional_id` text, `warehouse_relation_id` text, `mode` text, `qty` real, `source` text, `bill_no` text, `cost_price` real, `purchase_price` real, `selling_price` real, `idtype` text, `remark` text, `warehouse_id` text, `goods_unit_id` text, `unit` text, `batch_no` text, `batch_id` text, `unit_sort` integer)");
        // `group` is backticked because group is an SQL keyword, and idx_customer quotes it the
        // same way. Columns without a default, such as reserve1 to reserve5, read back as null
        // until they are written.
        db.execSQL("create table `base_customer` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `shop` text, `short_code` text, `code` text, `name` text, `last_trade_date` integer, `last_receipt_date` integer, `debt_bills` integer, `debt_money` real, `trade_money_sum` real, `integral_sum` real, `current_integral` real, `allow_wechat` integer, `user` text, `mobile` text, `email` text, `phone` text, `address` text, `image` text, `operator` text, `shop_name` text, `group` text, `type` text, `remark` text, `reserve1` text, `reserve2` text, `reserve3` text, `reserve4` text, `reserve5` text )");

        // Neither this table nor idx_goods_barcode makes barcode unique, so several rows may hold
        // the same barcode.
        db.execSQL("create table `base_goods_barcode` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `shop` text, `barcode` text, `idtype` text, `goods` text )");

        // unit_ratio2 and unit_ratio3 have integer affinity, but a ratio such as 2.5 cannot
        // convert losslessly, so it stays stored as the real 2.5 and is not truncated.
        db.execSQL("create table `base_goods` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `shop` text, `code` text, `name` text, `is_suite` integer, `is_roaste` integer, `is_multiunit` integer, `is_bivariate` integer, `sales` real, `unit` text, `location` text, `qty` real, `uplimit_qty` real, `downlimit_qty` real, `limit_price` real, `retail_price` real, `trade_price` real, `cost_price` real, `purchase_price` real, `category` text, `color` text, `spec` text, `property1` text, `property2` text, `property3` text, `image` text, `sort` integer, `description` text, `unit2` text, `unit_ratio2` integer, `retail_price2` real, `trade_price2` real, `unit3` text, `unit_ratio3` integer, `retail_price3` real, `trade_price3` real, `property_title1` text, `property_title2` text, `goods_unit_group` text, `goods_unit_length` text, `shelf_life` text, `downlimit_shelf_life` text, `is_batch_manage` integer, `remark` text )");

        // `order` needs backticks because order is a keyword. type is integer here but text in
        // biz_order, so the two same-named columns do not share affinity.
        db.execSQL("create table `biz_order_dtl` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `shop` text, `order` text, `source_dtl` text, `goods` text, `goods_desc` text, `sal_unit` text, `sal_qty` real, `sal_price` real, `money` real, `unit` text, `qty` real, `src_price` real, `cost_price` real, `price` real, `is_stack` integer, `dimensional_id` text, `warehouse_id` text, `goods_batch_id` text, `goods_unit_id` text, `batch_no` text, `total_qty` real, `unit_sort` integer, `production_date` integer, `exp_date` integer, `type` integer, `remark` text )");
        db.execSQL("create table `biz_order` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `shop` text, `customer` text, `order_no` text, `order_date` integer, `short_code` text, `custom_no` text, `is_return` integer, `status` text, `total_qty` real, `total_money` real, `total_cost` real, `receivable_money` real, `receipt_money` real, `print_times` integer, `settle_type` text, `shipping_date` integer, `operator` text, `operator_name` text, `lock_editor` text, `type` text, `remark` text )");

        db.execSQL("create table `biz_receipt` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `shop` text, `customer` text, `receipt_no` text, `short_code` text, `custom_no` text, `status` text, `receipt_money` real, `type` text, `receipt_date` integer, `operator` text, `remark` text )");

        // base_image is the only table without a shop column, and idx_image reaches biz_id after
        // is_deleted and is_pushed.
        db.execSQL("create table `base_image` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `type` text, `biz_id` text, `src_image` text, `thumb_image` text, `sort` integer, `video` text, `description` text )");
        // is_pushed comes after goods here rather than among the shared columns, so positional
        // column indexes from select * differ from those of other tables.
        db.execSQL("create table `base_goods_dimensional` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `enterprise` text, `shop` text, `goods` text, `is_pushed` integer, `property_value1` text, `property_value2` text, `retail_price` real, `trade_price` real, `cost_price` real, `image` text, `qty` real,`remark` text )");

        // No unique constraint spans warehouse_id, goods, dimensional_goods_id and goods_unit_id,
        // so several rows may share all four values.
        db.execSQL("create table `biz_warehouse_relation` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `is_pushed` integer, `enterprise` text, `shop` text, `creator` text, `editor` text, `version` integer, `warehouse_id` text, `goods` text, `dimensional_goods_id` text, `goods_unit_id` text, `unit` text, `unit_sort` integer, `qty` real )");
        db.execSQL("create table `biz_warehouse_inout` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `enterprise` text, `shop` text, `out_warehouse_id` text, `in_warehouse_id` text, `status` text, `total_qty` real, `operator` text, `operator_name` text, `inout_no` text, `order_date` integer, `remark` text )");
        db.execSQL("create table `biz_warehouse_inout_dtl` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `enterprise` text, `shop` text, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `warehouse_inout_id` text, `goods_id` text, `dimensional_goods_id` text, `operator` text, `operator_name` text, `qty` real ,`goods_batch_id` text ,`goods_unit_id` text ,`batch_no` text ,`total_qty` real ,`unit` text ,`unit_sort` integer ,`production_date` integer ,`exp_date` integer ,`type` text ,`in_batch_id` text, `out_batch_id` text, `in_batch_number` text, `out_batch_number` text, `remark` text )");

        db.execSQL("create table `base_customer_group` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `enterprise` text, `shop` text, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `group_name` text, `discount` real, `customer_type` text )");
        // ratio has text affinity, so a number written as 12 is stored as '12', and ordering by
        // ratio puts '12' before '2'.
        db.execSQL("create table `biz_goods_unit` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `enterprise` text, `shop` text, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `unit_group` text, `name` text, `ratio` text, `sort` integer )");
        // good_id and dimensionalgoods_id are spelled differently from the matching column names
        // in other tables, so each query must use the names of the table it reads.
        db.execSQL("create table `biz_goods_unit_info` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `enterprise` text, `shop` text, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `good_id` text, `dimensionalgoods_id` text, `goods_unit_id` text, `unit` text, `unit_sort` integer, `uplimit_qty` real, `downlimit_qty` real, `limit_price` real, `retail_price` real, `retail_price1` real, `trade_price` real, `cost_price` real, `barcode` text, `barcode1` text )");
        // unit is integer here but text in every other table that has a unit column, so a numeric
        // string like '3' becomes 3 here while a name such as 'kg' stays text.
        db.execSQL("create table `base_goods_batch` ( `id` text primary key, `is_deleted` integer, `create_date` integer, `modify_date` integer, `enterprise` text, `shop` text, `creator` text, `editor` text, `version` integer, `is_pushed` integer, `warehouse_id` text, `goods` text, `dimensionalgoods_id` text, `goods_unit_id` text, `batch_no` text, `total_qty` real, `unit` integer, `unit_sort` integer, `production_date` integer, `exp_date` integer, `type` integer )");

    }

    /**
     * Every index is composite, non-unique and leads with is_deleted, so rows are ordered first by
     * is_deleted and then by the listed columns in turn. Reordering the columns changes which
     * filters can seek through the index, and each index name must stay unique in the database.
     */
    private static void createIndexes(SQLiteDatabase db) {

        db.execSQL("create index idx_customer on base_customer (is_deleted, is_pushed, mobile, `group`)");
        // Each update that changes qty or any other listed column also rewrites this nine-column
        // index entry.
        db.execSQL("create index idx_goods on base_goods (is_deleted, is_pushed, qty, property1, property2, property3,goods_unit_group,shelf_life,downlimit_shelf_life)");
        db.execSQL("create index idx_goods_barcode on base_goods_barcode (is_deleted, is_pushed, barcode, goods)");
        db.execSQL("create index idx_image on base_image (is_deleted, is_pushed, biz_id)");
        db.execSQL("create index idx_inout_dtl on biz_inout_dtl (is_deleted, create_date, is_pushed, goods, mode)");
        db.execSQL("create index idx_order on biz_order (is_deleted, create_date, is_pushed, customer, status)");
        // With eleven columns, this index ties idx_biz_warehouse_inout_dtl for the widest in the
        // schema.
        db.execSQL("create index idx_order_dtl on biz_order_dtl (is_deleted, create_date, is_pushed, `order`, goods,goods_batch_id,goods_unit_id,batch_no,production_date,exp_date,type)");
        db.execSQL("create index idx_receipt on biz_receipt (is_deleted, create_date, is_pushed, customer)");
        db.execSQL("create index idx_goods_dimensional on base_goods_dimensional (is_deleted,create_date,is_pushed,shop,qty,retail_price,cost_price)");
        // From this index through idx_customer_group, is_pushed comes before create_date, the
        // reverse of the order in idx_inout_dtl through idx_goods_dimensional.
        db.execSQL("create index idx_biz_goods_tag on biz_goods_tag (is_deleted,is_pushed,create_date,shop,sort,idtype,parent_id)");
        db.execSQL("create index idx_biz_warehouse_inout on biz_warehouse_inout (is_deleted,is_pushed,create_date,out_warehouse_id,in_warehouse_id,status,total_qty,inout_no)");
        db.execSQL("create index idx_biz_warehouse_inout_dtl on biz_warehouse_inout_dtl (is_deleted,is_pushed,create_date,warehouse_inout_id,goods_id,qty,batch_no,total_qty,production_date,exp_date,type)");
        db.execSQL("create index idx_biz_warehouse_relation on biz_warehouse_relation (is_deleted,is_pushed,create_date,goods,dimensional_goods_id,warehouse_id,qty,unit_sort,unit)");
        db.execSQL("create index idx_customer_group on base_customer_group (is_deleted,is_pushed,create_date,group_name,discount,customer_type)");
        // This index omits create_date, and the next two omit both create_date and is_pushed.
        db.execSQL("create index idx_biz_goods_unit on biz_goods_unit (is_deleted,is_pushed,name,ratio,sort)");
        db.execSQL("create index idx_biz_goods_unit_info on biz_goods_unit_info (is_deleted,good_id,dimensionalgoods_id,goods_unit_id,uplimit_qty,downlimit_qty,barcode)");
        db.execSQL("create index idx_base_goods_batch on base_goods_batch (is_deleted,goods,dimensionalgoods_id,goods_unit_id,batch_no,total_qty,unit_sort,unit,production_date,exp_date)");

    }


    /**
     * Each drop uses if exists, so missing tables are skipped without error. SQLite drops a
     * table's indexes with the table, so createSchema can follow without index-name clashes.
     */
    public static void dropTables(SQLiteDatabase db) {
        db.execSQL("drop table if exists `biz_goods_tag`");
        // This name and others such as base_client and biz_move are never created by createTables;
        // dropping them clears any such table already present.
        db.execSQL("drop table if exists `base_bivariate_goods`");
        db.execSQL("drop table if exists `base_client`");
        db.execSQL("drop table if exists `base_customer`");
        db.execSQL("drop table if exists `base_enterprise`");
        db.execSQL("drop table if exists `base_enterprise_client`");
        db.execSQL("drop table if exists `base_enterprise_user`");
        db.execSQL("drop table if exists `base_enterprise_user_permit`");
        db.execSQL("drop table if exists `base_goods`");
        db.execSQL("drop table if exists `base_goods_barcode`");
        db.execSQL("drop table if exists `base_goods_online`");
        db.execSQL("drop table if exists `base_goods_suite`");
        db.execSQL("drop table if exists `base_shop`");
        db.execSQL("drop table if exists `base_supplier`");
        db.execSQL("drop table if exists `base_user`");
        db.execSQL("drop table if exists `base_image`");
        db.execSQL("drop table if exists `biz_bivariate_orderdtl`");
        db.execSQL("drop table if exists `biz_bivariate_purdtl`");
        db.execSQL("drop table if exists `biz_inout_dtl`");
        db.execSQL("drop table if exists `biz_move`");
        db.execSQL("drop table if exists `biz_move_dtl`");
        db.execSQL("drop table if exists `biz_order`");
        db.execSQL("drop table if exists `biz_order_dtl`");
        db.execSQL("drop table if exists `biz_purchase`");
        db.execSQL("drop table if exists `biz_purchase_dtl`");
        db.execSQL("drop table if exists `biz_receipt`");
        db.execSQL("drop table if exists `base_goods_dimensional`");
        db.execSQL("drop table if exists `biz_warehouse_inout`");
        db.execSQL("drop table if exists `biz_warehouse_inout_dtl`");
        db.execSQL("drop table if exists `biz_warehouse_relation`");
        db.execSQL("drop table if exists `base_customer_group`");
        db.execSQL("drop table if exists `biz_goods_unit`");
        db.execSQL("drop table if exists `biz_goods_unit_info`");
        db.execSQL("drop table if exists `base_goods_batch`");

        // The final six names are also not created in this class and are removed with the rest.
        db.execSQL("drop table if exists `pub_area`");
        db.execSQL("drop table if exists `pub_industry`");
        db.execSQL("drop table if exists `pub_setting`");
        db.execSQL("drop table if exists `sys_log`");
        db.execSQL("drop table if exists `sys_token`");
        db.execSQL("drop table if exists `sys_upgrade`");
    }
}
