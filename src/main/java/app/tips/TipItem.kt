package app.tips

/** One row of a tip. */
abstract class TipItem
