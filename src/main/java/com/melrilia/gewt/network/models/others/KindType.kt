/*
 * Kind of a user event: money in, money out, or information.
 */
package com.melrilia.gewt.network.models.others

enum class KindType { INCOME, OUTCOME, INFO }
