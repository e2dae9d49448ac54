package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Stand-in for the wheel picker's county entry; the stand-in's table has no counties.
 */
public class CountyEntity {
}
