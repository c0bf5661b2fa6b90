#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB on this machine, creates database and user msgframe, loads the schema.
# Run as root; running it again is harmless.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! dpkg -s mariadb-server >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  mariadbd-safe >/dev/null 2>&1 &
  for _ in $(seq 1 60); do
    mariadb-admin ping --silent >/dev/null 2>&1 && break
    sleep 1
  done
  mariadb-admin ping >/dev/null
fi

mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS msgframe DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'msgframe'@'localhost' IDENTIFIED BY 'msgframe';
GRANT ALL PRIVILEGES ON msgframe.* TO 'msgframe'@'localhost';
SQL
mariadb msgframe < src/main/resources/schema.sql
echo "MariaDB is up: database msgframe, user msgframe, schema loaded"
